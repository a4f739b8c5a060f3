/*
 * Talks to one SOAP endpoint at AppConstants.URL over HTTP POST to fetch ads and send reports.
 * Each call method builds an envelope string with its matching Soap helper, posts it with a
 * soapaction header of SOAP_ACTION plus the method name and the timeouts from getTimouts, and
 * reads the body through BasicResponseHandler. The header, footer and details fetches cut the text
 * between their result tags and URL-decode it with decode, while the update methods return the raw
 * response. Header and footer requests read the shared AddManager.activityState to report whether
 * the app is paused. Every call method returns null when any step throws.
 */
package android.engine;

import android.util.Log;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class AdsWebService {
	
	public static String NAMESPACE = "http://tempuri.org/";	
	/**
	 * Each request's soapaction header is this prefix followed by one of the method names below,
	 * and each name matches the root element its Soap helper writes into the body.
	 */
	public static String SOAP_ACTION = "http://tempuri.org/IAndroid/";
	
	public static String METHOD_GET_ADS_DETAILS = "getAdsDetails1";
	public static String METHOD_GET_HEADER_ADS = "getHeaderAds1";
	public static String METHOD_GET_FOOTER_ADS = "getFooterAds1";
	public static String METHOD_UPDATE_ADS = "updateAds1";
	public static String METHOD_UPDATE_ACU = "updateAcu1";
	public static String METHOD_TEST_WCF = "TestWcf";
	
	

	/**
	 * Form-URL-decodes s: '+' becomes a space and '%' followed by two hex digits becomes the byte
	 * they spell, e.g. "a+b%2F" gives "a b/"; any other character is written as its low eight bits
	 * only. A '%' with fewer than two characters after it throws StringIndexOutOfBoundsException
	 * and a null s throws NullPointerException; every caller here catches both.
	 */
	public static String decode(String s){
		
	    ByteArrayOutputStream out = new ByteArrayOutputStream( s.length() );
	    for( int i=0; i<s.length(); i++ )
	    {
	        int c = (int)s.charAt( i );
	        if( c == '+' ){
	            out.write( ' ' );
	        }else if( c == '%' ){
	            // The two ++i steps consume the hex digits, so the loop resumes after them.
	            int c1 = Character.digit( s.charAt(++i), 16 );
	            int c2 = Character.digit( s.charAt(++i), 16 );
	            out.write( (char)(c1 * 16 + c2) );
	        }else{
	        	out.write( c );
	        }
	    }
	
	    // toString turns the bytes back into text with the platform default charset, so multi-byte
	    // %XX sequences read correctly only when that charset is UTF-8.
	    return out.toString();
	}
	/**
	 * Returns a new string with every occurrence of pattern swapped for replace, e.g.
	 * replace("a&b&c", '&', '*') gives "a*b*c"; str itself is left unchanged.
	 */
	public String replace(String str, char pattern, char replace) {
	    char ch[] = str.toCharArray();
	    for (int i = 0; i < ch.length; ++i) {
	        if (ch[i] == pattern) {
	            ch[i] = replace;
	        }
	    }       
	
	    String s = new String(ch);      
	    return s;
	}
	
	/**
	 * Builds fresh parameters for each client: 15000 ms to open the connection and 35000 ms of
	 * silence allowed while reading; going past either makes execute throw, and the caller returns
	 * null.
	 */
	public  HttpParams getTimouts() {
		int timeoutConnection = 15000;
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		int timeoutSocket = 35000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		return httpParameters;
	}
	
	/**
	 * Posts an updateAds1 report for ad id with offset and duc, always as engine version "3", and
	 * returns the raw SOAP response without extracting a result, or null when building, sending or
	 * reading fails.
	 */
	public String updateAds1(String id,String offset,String duc){
		 String EVersion = "3" ;
		String soapString = getUpdateAdsSoap(id, offset, duc, EVersion);
		String response = null;
		try {

			DefaultHttpClient hc = new DefaultHttpClient(
					getTimouts());
			// BasicResponseHandler returns the body as a string for a 2xx status and throws
			// HttpResponseException for a status of 300 or more, which the catch turns into a null
			// result.
			ResponseHandler res = new BasicResponseHandler();
			HttpPost postMethod = new HttpPost(AppConstants.URL);
			postMethod.setHeader("soapaction",SOAP_ACTION + METHOD_UPDATE_ADS );
			postMethod.setHeader("Content-Type", "text/xml; charset=utf-8");
			HttpEntity entity = new StringEntity(soapString.toString(),
					HTTP.UTF_8);
			postMethod.setEntity(entity);
			System.out.println("@@#ads  adsGoing to get Update ads response");
			response = (String) hc.execute(postMethod,res);
			// Releases this client's connections once the body has been read; each call makes its
			// own client, so no connection is shared between requests.
			hc.getConnectionManager().shutdown();
			System.out.println("@@#ads update ads Response=="+response);
			Log.d(AppConstants.tag, "response = " + response);
		}catch (Exception e) {
			e.printStackTrace();
			response = null;
		}
		return response;
	}

	
	/**
	 * Fills the updateAds1 envelope by plain concatenation, so the caller's strings become the
	 * element text exactly as given.
	 */
	public String getUpdateAdsSoap(String AdsId, String offset,String duc, String EngineVersion ){
		
		 String body ="<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"  xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><updateAds1 xmlns=\"http://tempuri.org/\"><id>" + AdsId +"</id><offset>" + offset	 + "</offset><duc>"+ duc+"</duc><version>"+ EngineVersion+"</version></updateAds1></soap:Body></soap:Envelope>";
		 return body;
	}

	
	/**
	 * Posts an updateAcu1 log entry and returns the raw response, or null on failure.
	 */
	public String updateACULog1(String url, String offset, String duc, String total,  String success,String EngeinVersion){
		 // The url passes through replace first, so every '&' reaches the server as '*', which
		 // keeps the element text free of a character XML text cannot hold unescaped.
		 String soapString = getUpdateACULogSoap(replace(url, '&', '*'),  offset,
					 duc, total , success , EngeinVersion);
			String response = null;
			try {
				DefaultHttpClient hc = new DefaultHttpClient(
						getTimouts());
				ResponseHandler res = new BasicResponseHandler();
				HttpPost postMethod = new HttpPost(AppConstants.URL);
				postMethod.setHeader("soapaction", SOAP_ACTION
						+ METHOD_UPDATE_ACU );
				postMethod.setHeader("Content-Type", "text/xml; charset=utf-8");
				HttpEntity entity = new StringEntity(soapString.toString(),
						HTTP.UTF_8);
				postMethod.setEntity(entity);
				response = (String) hc.execute(postMethod, res);
				hc.getConnectionManager().shutdown();
				System.out.println("response = " + response);
			}catch (Exception e) {
				e.printStackTrace();
				response = null;
			}
			return response;
}
	
	/**
	 * Builds the updateAcu1 envelope with url, offset, duc, total, the success value and version
	 * as child elements, in that order.
	 */
	public String getUpdateACULogSoap(String url,  String offset,
			 String duc,  String total, String sucess, String version){
			 String body ="<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"  xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><updateAcu1 xmlns=\"http://tempuri.org/\"><url>" + url +"</url><offset>" + offset	 + "</offset><duc>"+ duc+"</duc><total>"+ total+"</total><succcess>"+ sucess+"</succcess><version>"+ version+"</version></updateAcu1></soap:Body></soap:Envelope>";
			 return body;
	  }
	  
	
	/**
	 * Requests a header ad: the envelope carries the caller's values plus engine version "3" and a
	 * background flag, and the method returns the decoded text of getHeaderAds1Result. It returns
	 * null if the request fails, the status is not 2xx or the closing result tag is missing.
	 */
	public String getHeaderAds1(String duc, String PId, String w , String h , String adsId, String sessionId ,
								String IMEI, String user_Agent ){
		String is_in_background = "0";
		String engine_version = "3";
		// The background flag is "0" unless AddManager.activityState is "Paused"
		// (AboutCompany.onPause sets this), in which case it is the current value of
		// AddManager.BackGround_Ads_Referesh as text.
		if(AddManager.activityState.equals("Paused")){
			is_in_background=""+AddManager.BackGround_Ads_Referesh;
		}
		System.out.println(" App is in background ="+is_in_background);
		String soapString = getHeaderSoap(duc, PId, w, h, 
										 adsId, sessionId, IMEI,
										 user_Agent , is_in_background , engine_version);
		String response = null;
		try {

			DefaultHttpClient hc = new DefaultHttpClient(
					getTimouts());
			ResponseHandler res = new BasicResponseHandler();
			HttpPost postMethod = new HttpPost(AppConstants.URL);
			postMethod.setHeader("soapaction", SOAP_ACTION
					+ METHOD_GET_HEADER_ADS );
			postMethod.setHeader("Content-Type", "text/xml; charset=utf-8");
			HttpEntity entity = new StringEntity(soapString.toString(),
					HTTP.UTF_8);
			postMethod.setEntity(entity);
			System.out.println("@#@  Going to get Header ads response" );
			response = (String) hc.execute(postMethod, res);
			System.out.println("@#@ Header ads response=="+response);
			Log.d(AppConstants.tag, "response = " + response);
		
			hc.getConnectionManager().shutdown();
			// 21 is the length of "<getHeaderAds1Result>", so the cut starts just after the
			// opening tag and ends before the closing one; e.g. a body holding
			// <getHeaderAds1Result>x%3D1</getHeaderAds1Result> yields "x=1" after decode. If the
			// closing tag is absent the end index is -1, substring throws and the method returns
			// null.
			response = decode(response.substring(
							response.indexOf("<getHeaderAds1Result>") + 21,
							response.indexOf("</getHeaderAds1Result>")));
		}catch (Exception e) {
				e.printStackTrace();
				response = null;
		}
		return response;
	}

	
	/**
	 * Builds the getHeaderAds1 envelope; the children run Duc, PId, W, H, AdsId, sessionId, IMEI,
	 * User_Agent, b for the background flag, and version.
	 */
	public String getHeaderSoap(String Duc,String PId,  String W, String H,  String AdsId,
								String sessionId, String IMEI, String User_Agent,
								 String backGround,String EngineVersion){
		System.out.println("Current PID Upper="+PId);
		String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"  xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><getHeaderAds1 xmlns=\"http://tempuri.org/\"><Duc>"
				+ Duc
				+"</Duc><PId>"
				+PId 
				+"</PId><W>"
				+W
				+"</W><H>"
				+H
				+"</H><AdsId>"
				+AdsId
				+"</AdsId><sessionId>"
				+sessionId
				+"</sessionId><IMEI>"
				+IMEI
				+"</IMEI><User_Agent>"
				+User_Agent
				+"</User_Agent><b>"
				+backGround
				+"</b><version>"
				+EngineVersion
				+"</version></getHeaderAds1></soap:Body></soap:Envelope>";	
		return body ;
	}
	
	
	/**
	 * Same flow as getHeaderAds1 but for footer ads: sends the getFooterAds1 soapaction and
	 * envelope and returns the decoded getFooterAds1Result text, or null on any failure.
	 */
	public String getFooterAds1(String duc, String PId, String w , String h , String adsId, String sessionId ,
			 					 String IMEI, String user_Agent ){
		String is_in_background = "0";
		String engine_version = "3";
		// Same background rule as the header request, read at call time, so a pause between the
		// two calls can give header and footer different flags.
		if(AddManager.activityState.equals("Paused")){
			is_in_background=""+AddManager.BackGround_Ads_Referesh;
		}
		String soapString = getFooterSoap(duc, PId, w, h, 
						 adsId, sessionId, IMEI,
						 user_Agent , is_in_background , engine_version);
		String response = null;
		try {
			DefaultHttpClient hc = new DefaultHttpClient(
					getTimouts());
			ResponseHandler res = new BasicResponseHandler();
			HttpPost postMethod = new HttpPost(AppConstants.URL);
			postMethod.setHeader("soapaction", SOAP_ACTION + METHOD_GET_FOOTER_ADS  );
			postMethod.setHeader("Content-Type", "text/xml; charset=utf-8");
			HttpEntity entity = new StringEntity(soapString.toString(),
					HTTP.UTF_8);
			postMethod.setEntity(entity);
			System.out.println("Footer ads responce==");
			response = (String) hc.execute(postMethod, res);
			System.out.println("TFooter ads responce=="+response);
			Log.d(AppConstants.tag, "response = " + response);
			hc.getConnectionManager().shutdown();
			// "<getFooterAds1Result>" is also 21 characters long, so the same offset lands just
			// past the opening tag.
			response = decode(response.substring(
					response.indexOf("<getFooterAds1Result>") + 21,
					response.indexOf("</getFooterAds1Result>")));
			System.out.println("Footer Response"+response);
		}catch (Exception e) {
				e.printStackTrace();
				response =  null;
		}
		return response;
	}

	/**
	 * Laid out exactly like getHeaderSoap except for the getFooterAds1 root element.
	 */
	public String getFooterSoap(String Duc,String PId,  String W, String H,  String AdsId,
				   String sessionId, String IMEI, String User_Agent,
				   String backGround,String EngineVersion){
		
		System.out.println("Current PID Lower="+PId);
		String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"  xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><getFooterAds1 xmlns=\"http://tempuri.org/\"><Duc>"
				+ Duc
				+"</Duc><PId>"	
				+PId 
				+"</PId><W>"
				+W
				+"</W><H>"
				+H
				+"</H><AdsId>"
				+AdsId
				+"</AdsId><sessionId>"
				+sessionId
				+"</sessionId><IMEI>"
				+IMEI
				+"</IMEI><User_Agent>"
				+User_Agent
				+"</User_Agent><b>"
				+backGround
				+"</b><version>"
				+EngineVersion
				+"</version></getFooterAds1></soap:Body></soap:Envelope>";
		return body ;
	}
	
	/**
	 * Requests ad details for Pid, DUC, IMEI and the given engine version, returning the decoded
	 * getAdsDetails1Result text or null on failure; unlike the header and footer calls it sends no
	 * background flag.
	 */
	public String getAdsDetails1(String Pid, String DUC, String IMEI,String EngindVersion){
		String soapString = getAdsDetailsSoap(Pid, DUC, IMEI,EngindVersion);
		String response = null;
		try {
			DefaultHttpClient hc = new DefaultHttpClient(
					getTimouts());
			ResponseHandler res = new BasicResponseHandler();
			HttpPost postMethod = new HttpPost(AppConstants.URL);
			postMethod.setHeader("soapaction", SOAP_ACTION	+ METHOD_GET_ADS_DETAILS);
			postMethod.setHeader("Content-Type", "text/xml; charset=utf-8");
			HttpEntity entity = new StringEntity(soapString.toString(),
					HTTP.UTF_8);
			postMethod.setEntity(entity);
			response = (String) hc.execute(postMethod, res);
			Log.d(AppConstants.tag, "response = " + response);
			hc.getConnectionManager().shutdown();
			System.out.println("## Orignal resposnse=="+response);
			// The offset here is 22 because "<getAdsDetails1Result>" is one character longer than
			// the header and footer result tags.
			response = decode(response.substring(
					response.indexOf("<getAdsDetails1Result>") + 22,
					response.indexOf("</getAdsDetails1Result>")));  
		}catch (Exception e) {
				e.printStackTrace();
				response = null;
		}
		return response;
	}
	

	/**
	 * Builds the getAdsDetails1 envelope with Pid, DUC, IMEI and version children.
	 */
	public String getAdsDetailsSoap(String PId, String Duc, String IMEI,String EV){
		String soapString = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"  xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><getAdsDetails1 xmlns=\"http://tempuri.org/\"><Pid>"
				+ PId
				+"</Pid><DUC>"	
				+Duc 
				+"</DUC><IMEI>"
				+IMEI
				+"</IMEI><version>"
				+EV
				+ "</version></getAdsDetails1></soap:Body></soap:Envelope>";
		return soapString ;
	}
	

	/**
	 * Posts the TestWcf envelope and decodes the whole raw response, envelope markup included,
	 * instead of a result element; returns null on failure.
	 */
	public String getAdsDetails2(String Pid, String DUC, String IMEI){
		String soapString = getAdsDetailsSoap2(Pid, DUC, IMEI);
		String response = null;
		try {
			DefaultHttpClient hc = new DefaultHttpClient(
					getTimouts());
			ResponseHandler res = new BasicResponseHandler();
			HttpPost postMethod = new HttpPost(AppConstants.URL);
			postMethod.setHeader("soapaction", SOAP_ACTION
					+ METHOD_TEST_WCF);
			postMethod.setHeader("Content-Type", "text/xml; charset=utf-8");
			HttpEntity entity = new StringEntity(soapString.toString(),
					HTTP.UTF_8);
			postMethod.setEntity(entity);
			response = (String) hc.execute(postMethod, res);
			Log.d(AppConstants.tag, "response = " + response);
			hc.getConnectionManager().shutdown();
			response = decode(response);
			
		}catch (Exception e) {
				e.printStackTrace();
				response = null;
		}
		return response;
	}
	

	/**
	 * Ignores its three arguments and always returns the same fixed TestWcf envelope.
	 */
	public String getAdsDetailsSoap2(String PId, String Duc, String IMEI){
		String soapString = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"  xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><TestWcf xmlns=\"http://tempuri.org/\"><name>Alex</name></TestWcf></soap:Body></soap:Envelope>";			
		return soapString ;
	}
	
}
