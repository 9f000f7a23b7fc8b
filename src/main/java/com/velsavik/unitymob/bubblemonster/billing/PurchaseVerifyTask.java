/*
 * Background task that posts a purchase's signature and signed data as JSON to a verification URL
 * and turns the reply into an ErrorType. doInBackground sends the body from genContent and reads
 * the reply only on a 2xx status. It stores the reply's data field in the application object, then
 * picks NONE or SERVER_VERIFY_ERROR from the code field. onPostExecute hands the result to the
 * listener on the UI thread, and each instance can run once, as AsyncTask allows.
 */
package com.velsavik.unitymob.bubblemonster.billing;

import android.os.AsyncTask;

import com.velsavik.unitymob.bubblemonster.MonsterApplication;
import com.velsavik.unitymob.bubblemonster.base.CommonLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseVerifyTask extends AsyncTask<Void, Void, ErrorType> {
	
	/**
	 * Milliseconds, used for both the connect timeout and the read timeout.
	 */
	private static final int HTTP_TIMEOUT = 30000;
	private Purchase _purchase;
	private String _url;
	private VerifyListener _listener;
	
	public interface VerifyListener {
		void onVerifyFinished(ErrorType errorType);
	}
	
	public PurchaseVerifyTask(Purchase purchase, String verifyUrl, VerifyListener listener) {
		_purchase = purchase;
		_url = verifyUrl;
		_listener = listener;
	}
	
	@Override
	protected ErrorType doInBackground(Void... params) {
		// Stays UNKNOWN for a non-2xx status or for a non-IO failure such as malformed JSON.
		ErrorType errorType = ErrorType.UNKNOWN;
		boolean success = false;
        HttpURLConnection httpConnection = null;
		try {
			URL url = new URL(_url);
			httpConnection = (HttpURLConnection)url.openConnection();
			httpConnection.setRequestMethod("POST");
			httpConnection.setRequestProperty("content-type","application/json");
		    httpConnection.setConnectTimeout(HTTP_TIMEOUT);
		    httpConnection.setReadTimeout(HTTP_TIMEOUT);
		    httpConnection.setDoOutput(true);
		    
		    DataOutputStream ds = new DataOutputStream(httpConnection.getOutputStream());
		    ds.writeBytes(genContent());
		    ds.flush();
		    ds.close();
		    
		    int responseCode = httpConnection.getResponseCode();
		    
	        // Any status from 200 to 299 counts as success. A 204, for example, is still parsed as
	        // JSON, and its empty body then fails parsing and yields UNKNOWN.
	        success = responseCode >= 200 && responseCode < 300;
            CommonLog.i("wtest responseCode", String.valueOf(responseCode));
            CommonLog.i("wtest responseMessage", String.valueOf(httpConnection.getResponseMessage()));
	        if (success) {
                String response = readInputStream(httpConnection.getInputStream(), "utf-8");
                CommonLog.i("wtest success response", response);
                JSONObject jsonObject = new JSONObject(response);
                String data = jsonObject.getString("data");
                // The data field is stored before code is checked, so it is saved even when the
                // server rejects the purchase.
                MonsterApplication.getApp().setVerifyData( data);
                CommonLog.i("wtest success data", data);
                int code = jsonObject.getInt("code");
                // Any positive code is a rejection and zero or below counts as verified. For
                // example, code 1 gives SERVER_VERIFY_ERROR and code 0 gives NONE.
                if (code > 0) {
                    errorType = ErrorType.SERVER_VERIFY_ERROR;
                    CommonLog.i("wtest purchase verify", jsonObject.getString("errorMsg"));
                } else {
                    errorType = ErrorType.NONE;
                }
	        }
		} catch (Exception e) {
			e.printStackTrace();
			// SocketTimeoutException is an IOException, so every IO failure, including a refused
			// connection, maps to TIMEOUT.
			if (e instanceof SocketTimeoutException ||
					e instanceof IOException) {
				errorType = ErrorType.TIMEOUT;
			}
		} finally {
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
		}
		
		return errorType;
	}
	
	/**
	 * The body is a JSON object with packageName, signature and signedData, the last being the
	 * purchase's original JSON.
	 */
	private String genContent() throws JSONException{
        JSONObject original = new JSONObject();
        original.put("packageName", Cocos2dxHelper.getCocos2dxPackageName());
        original.put("signature",_purchase.getSignature());
        original.put("signedData",_purchase.getOriginalJson());

        CommonLog.i("wtest signature", original.toString());
	    return original.toString();
	}
	
	@Override
	protected void onPostExecute(ErrorType result) {
		_listener.onVerifyFinished(result);
	}
	
	/**
	 * Reads the stream to its end in 1 KB chunks and decodes it with encode. A null stream or a
	 * read error gives an empty string.
	 */
	private String readInputStream(InputStream inputStream ,String encode){
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        try {
	        if(inputStream != null){
	            while( (len = inputStream.read(buffer))!=-1 ){
	                outStream.write(buffer, 0, len);
	            }
	            return new String(outStream.toByteArray(),encode);
	        }
        }catch(IOException e){
        	e.printStackTrace();
        }
        return "";
    }

}
