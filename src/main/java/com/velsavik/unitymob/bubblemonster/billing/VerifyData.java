/*
 * Plain holder for one verification record, set once by the constructor. Its fields are
 * package-private and have no accessors, so only code in this package can read them.
 */
package com.velsavik.unitymob.bubblemonster.billing;

public class VerifyData {

    int id;
    String productId;
    String type;
    String num;
    int price;
    boolean doubleFlag;
    boolean adsfreeFlag;
    public VerifyData(int id,String productId,String type,String num,int price,boolean doubleFlag,boolean adsfreeFlag){
        this.id =id;
        this.productId = productId;
        this.type = type;
        this.num = num;
        this.price = price;
        this.doubleFlag = doubleFlag;
        this.adsfreeFlag = adsfreeFlag;

    }
}
