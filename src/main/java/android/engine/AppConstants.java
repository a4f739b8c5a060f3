package android.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Vector;

public class AppConstants {

	public static String free_apps_url;
	public static String masterResponse;
	public static String add_request_url;
	public static String billingMode;
	public static Bitmap default_top, default_Bottom;
	public static Vector<String> Src;
	public static Vector<String> Link;
	public static Vector<String> Id;
	public static Vector<String> appLogo;
	public static Vector<String> appDesc;
	public static Vector<String> appName;
	public static Vector<String> appBuy;
	public static Vector<String> appMsg;
	public static Vector<Bitmap> crossPromotionBmps;
	public static Vector<String> tempAppName;
	public static Vector<String> tempAppLogo;
	public static Vector<String> tempAppDesc;
	public static Vector<String> tempAppBuy;
	public static Vector<String> tempAppMsg;
	public static Vector<Bitmap> tempCrossPromotionBmps;
	public static Bitmap top_add, bottom_add;
	public static Bitmap bmp1, bmp2, bmp3, bmp4, bmp5, bmp6, bmp7, bmp8, bmp9, bmp10;
	public static String upperAddRedirectionUrl, lowerAddRedirectionUrl;
	public static String default_sollabex_adds_Url;
	public static int moreAppAddCount;
	public static Drawable freeAppImage;
	public static Context context;

	public static String lower_add = "default";
	public static int totalUpgradedApp;
	public static boolean appPurchased = false;

	public static String featurePrompt = "This Feature is available in Full Version only!";

	public static boolean crossPromotionInfoRecieved = false;

	public static String primaryMasterLink, primaryCheckPriceUrl, primaryConfigTestingLink,
			primaryTestingPasswordUrl, primaryFeedBackLink,
			primaryCheckURLVersionLink, primaryCrossPromotionLink, primaryAddsInfoFetchingUrl,primaryBannerFetchingLink,primaryBangoBillingLink;

	public static String secondaryMasterLink, secondaryCheckPriceUrl,
			secondaryTestingPasswordUrl, secondaryFeedBackLink,
			secondaryCheckURLVersionLink, secondaryCrossPromotionLink, secondaryAddsInfoFetchingUrl,secondaryBannerFetchingLink;
	public static String thirdMasterLink, thirdCheckPriceUrl, thirdTestingPasswordUrl,
			thirdFeedBackLink, thirdCheckURLVersionLink,
			thirdCrossPromotionLink, thirdAddsInfoFetchingUrl,thirdBannerFetchingLink;

	public static boolean testing = false;

	public static String AdsHostIP = "maps.appvendor.example";
	public static String upperAdsID = "1";
	public static String lowerAdsID = "1";
	public static String sessionTime = "1";
	static int width = 480;

	public static String upper_add = "default";

	public static String appRestriction;
	public static String billinInfoLink2;
	public static String isAppRestricted;
	public static String isAppAuthorized;
	public static String isFreeAppEnable, freeAppButtonImageLink, freeAppButtonText,
			iconImageFile, screenShot1File, screenShot2File,
			upgradeInfoLink;
	public static String freeAppImageFile = "freeAppImage.png";
	public static String updatedFileName = "Scheduler.apk";

	public static String isBuyAppEnable, isForceUpdateEnable, isUpgradedVirsionAvl;
	public static String forceUpdateLinkToDownload;
	public static String crossPromotionXML;

	public static String URL = "http://maps.appvendor.example/Services/Android.svc";
	public static String more_cp_apps;

	//FORCE UPDATE 
	public static long installtionTime;

	Config config;
	int height;
	String upgradedXMLFile = "<Root><Record><AppName>Application name</AppName><AppIcon>AppIconLink</AppIcon><SmallDesc>Text<SmallDesc><LongDesc>Text<LongDesc><SreenShot>Link for screenshot of app</SreenShot><AppBuyLink>Link to buy app</AppBuyLink></Record><Record><AppName>Application name</AppName><AppIcon>AppIconLink</AppIcon><SmallDesc>Text<SmallDesc><LongDesc>Text<LongDesc><SreenShot>Link for screenshot of app</SreenShot><AppBuyLink>Link to buy app</AppBuyLink></Record><Record><AppName>Application name</AppName><AppIcon>AppIconLink</AppIcon><SmallDesc>Text<SmallDesc><LongDesc>Text<LongDesc><SreenShot>Link for screenshot of app</SreenShot><AppBuyLink>Link to buy app</AppBuyLink></Record></Root>";
	public static String addsPositions=null;
	public static String addsXml=null;
	public static Vector<String>AppName;
	public static Vector<String>AppIcon;
	public static Vector<String>SmallDesc;
	public static Vector<String>LongDesc;
	public static Vector<String>SreenShot1;
	public static Vector<String>SreenShot2;
	public static String tag="NewAdsEngine";
	public static String timeStamp;

	public void initURLs(Context context) {
		EngineIO eio = new EngineIO(context);
		config = new Config(context);

		// Reset Variables
		crossPromotionInfoRecieved = false;

		// MASTER LINK
		primaryMasterLink = "http://"
				+ eio.getPrimaryLink()
				+ "/Android/Engine/master.aspx?DUC="
				+ config.getDUC()
				+ "&Offset="
				+ config.getPID()
				+ "&VersinNo="
				+ config.getVersion()
				+ "&BuildNo="
				+ config.getBuildNumber()
				+ "&IMEI="
				+ config.getIMEI()
				+ "&IMSI="
				+ config.getIMSI()
				+ "&PhoneModel="
				+ config.removeWhiteSpace(config.getMODEL())
				+ "&Countrycode=" + config.getCountryCode() + "&PhoneLanguage="
				+ config.getPhoneLanguage() + "&OperatorName="
				+ config.removeWhiteSpace(config.getONAME())
				+ "&FileAuthorizeStatus=" + eio.authStatus()
				+ "&BuyAppStatus=" + eio.BuyAppStatus() + "&FreeAppStatus="
				+ eio.FreeAppStatus() + "&AppLanguage=" + "English"
				+ "&FileType=" + config.getFTYPE() + "&EngVer="
				+ config.getEngineVersion()
				+ "&temp1=1&temp2=2&temp3=3&temp4=4";

		// CROSS PRMOTION LINK
		primaryCrossPromotionLink = "http://"
				+ eio.getPrimaryLink()
				+ "/Android/Engine/Cpresponce.aspx?DUC="
				+ config.getDUC()
				+ "&Pid="
				+ config.getPID()
				+ "&FType="
				+ config.getFTYPE()
				+ "&BuildNo="
				+ config.getBuildNumber()
				+ "&EngineVersion="
				+ config.getEngineVersion()
				+ "&IMEI="
				+ config.getIMEI()
				+ "&AppLanguage=English"
				+ "&IMSI="
				+ config.getIMSI()
				+ "&PhoneModel="
				+ config.removeWhiteSpace(config.getMODEL())
				+ "&CountryCode="
				+ config.getCountryCode()
				+ "&OperatorName="
				+ config.removeWhiteSpace(config.getONAME()) ;

		// CHECK VERSION LINK
		primaryCheckURLVersionLink = "http://" + eio.getPrimaryLink()
				+ "/Android/Engine/UrlVersion.aspx?version="
				+ eio.getUrlVersion() + "&instDate="
				+ eio.getInstallationDate() + "&uses="
				+ eio.getAppUsageCount() + "&temp1=1&temp2=2&temp3=3&temp4=4";

		// TESTINGINFO LINK
		primaryConfigTestingLink = "http://scms.appvendor.example/Android/Engine/test.aspx?DUC="
				+ config.getDUC()
				+ "&Offset="
				+ config.getPID()
				+ "&VersinNo="
				+ config.getVersion()
				+ "&BuildNo="
				+ config.getBuildNumber()
				+ "&IMEI="
				+ config.getIMEI()
				+ "&IMSI="
				+ config.getIMSI()
				+ "&PhoneModel="
				+ config.removeWhiteSpace(config.getMODEL())
				+ "&Countrycode=" + config.getCountryCode() + "&PhoneLanguage="
				+ config.getPhoneLanguage() + "&OperatorName="
				+ config.removeWhiteSpace(config.getONAME())
				+ "&FileAuthorizeStatus=" + eio.getAuthStatus()
				+ "&BuyAppStatus=" + eio.getBuyAppStatus() + "&FreeAppStatus="
				+ eio.getFreeAppStatus() + "&AppLanguage=" + "English"
				+ "&FileType=" + config.getFTYPE()
				+ "&temp1=1&temp2=2&temp3=3&temp4=4";

		// TESTING PASSWORD LINK
		primaryTestingPasswordUrl = "http://" + eio.getPrimaryLink()
				+ "/Android/Engine/TestPwd.aspx?Pwd=";
		// CHECK PRICE URL
		primaryCheckPriceUrl = "http://scms.appvendor.example/Android/Engine/AppPrice.aspx?DUC="
				+ config.getDUC() + "&Offset=" + config.getPID();

		// FEED BACK LINK
		primaryFeedBackLink = "http://" + eio.getPrimaryLink()
				+ "/Android/engine/WriteFeedBack.aspx?duc=" + config.getDUC()
				+ "&offset=" + config.getPID();

		// ADDS INFO
		primaryAddsInfoFetchingUrl="http://maps.appvendor.example/Android/AppSession.aspx?pid="+config.getPID()+"&duc="+config.getDUC()+"&imei="+config.getIMEI();
		
		// BANNER
		primaryBannerFetchingLink="http://maps.appvendor.example/Android/UpdateBanner.aspx?vid="+config.getBANNER_VERSION();
		
		// BANGO BILLING
		primaryBangoBillingLink="http://"
				+ eio.getPrimaryLink()+"/Android/Download/BangoBill.aspx?new=1";
		
		// MASTER LINK
		secondaryMasterLink = "http://"
				+ eio.getPrimaryLink()
				+ "/Android/Engine/master.aspx?DUC="
				+ config.getDUC()
				+ "&Offset="
				+ config.getPID()
				+ "&VersinNo="
				+ config.getVersion()
				+ "&BuildNo="
				+ config.getBuildNumber()
				+ "&IMEI="
				+ config.getIMEI()
				+ "&IMSI="
				+ config.getIMSI()
				+ "&PhoneModel="
				+ config.removeWhiteSpace(config.getMODEL())
				+ "&Countrycode=" + config.getCountryCode() + "&PhoneLanguage="
				+ config.getPhoneLanguage() + "&OperatorName="
				+ config.removeWhiteSpace(config.getONAME())
				+ "&FileAuthorizeStatus=" + eio.authStatus()
				+ "&BuyAppStatus=" + eio.BuyAppStatus() + "&FreeAppStatus="
				+ eio.FreeAppStatus() + "&AppLanguage=" + "English"
				+ "&FileType=" + config.getFTYPE() + "&EngVer="
				+ config.getEngineVersion()
				+ "&temp1=1&temp2=2&temp3=3&temp4=4";

		// CROSS PRMOTION LINK
		secondaryCrossPromotionLink = "http://"
				+ eio.getPrimaryLink()
				+ "/Android/Engine/Cpresponce.aspx?DUC="
				+ config.getDUC()
				+ "&Pid="
				+ config.getPID()
				+ "&FType="
				+ config.getFTYPE()
				+ "&BuildNo="
				+ config.getBuildNumber()
				+ "&EngineVersion="
				+ config.getEngineVersion()
				+ "&IMEI="
				+ config.getIMEI()
				+ "&AppLanguage=English"
				+ "&IMSI="
				+ config.getIMSI()
				+ "&PhoneModel="
				+ config.removeWhiteSpace(config.getMODEL())
				+ "&CountryCode="
				+ config.getCountryCode()
				+ "&OperatorName="
				+ config.removeWhiteSpace(config.getONAME());

		// CHECK PRICE URL
		secondaryCheckPriceUrl = "http://" + eio.getPrimaryLink()
				+ "/Android/Engine/AppPrice.aspx?DUC=" + config.getDUC()
				+ "&Offset=" + config.getPID();

		// CHECK VERSION LINK
		secondaryCheckURLVersionLink = "http://" + eio.getPrimaryLink()
				+ "/Android/Engine/UrlVersion.aspx?version="
				+ eio.getUrlVersion() + "&instDate="
				+ eio.getInstallationDate() + "&uses="
				+ eio.getAppUsageCount() + "&temp1=1&temp2=2&temp3=3&temp4=4";

		// TESTING PASSWORD LINK
		secondaryTestingPasswordUrl = "http://" + eio.getPrimaryLink()
				+ "/Android/Engine/TestPwd.aspx?Pwd=";
		
		// ADDS INFO
		secondaryAddsInfoFetchingUrl="http://maps.backup-host.example/Android/AppSession.aspx?pid="+config.getPID()+"&duc="+config.getDUC()+"&imei="+config.getIMEI();

		// BANNER
		secondaryBannerFetchingLink="http://maps.backup-host.example/Android/UpdateBanner.aspx?vid="+config.getBANNER_VERSION();

		
		// MASTER LINK
		thirdMasterLink = "http://"
				+ eio.getPrimaryLink()
				+ "/Android/Engine/master.aspx?DUC="
				+ config.getDUC()
				+ "&Offset="
				+ config.getPID()
				+ "&VersinNo="
				+ config.getVersion()
				+ "&BuildNo="
				+ config.getBuildNumber()
				+ "&IMEI="
				+ config.getIMEI()
				+ "&IMSI="
				+ config.getIMSI()
				+ "&PhoneModel="
				+ config.removeWhiteSpace(config.getMODEL())
				+ "&Countrycode=" + config.getCountryCode() + "&PhoneLanguage="
				+ config.getPhoneLanguage() + "&OperatorName="
				+ config.removeWhiteSpace(config.getONAME())
				+ "&FileAuthorizeStatus=" + eio.authStatus()
				+ "&BuyAppStatus=" + eio.BuyAppStatus() + "&FreeAppStatus="
				+ eio.FreeAppStatus() + "&AppLanguage=" + "English"
				+ "&FileType=" + config.getFTYPE() + "&EngVer="
				+ config.getEngineVersion()
				+ "&temp1=1&temp2=2&temp3=3&temp4=4";

		// CROSS PRMOTION LINK
		thirdCrossPromotionLink = "http://"
				+ eio.getPrimaryLink()
				+ "/AndroidCms/Engine/Cpresponce.aspx?DUC="
				+ config.getDUC()
				+ "&Pid="
				+ config.PID
				+ "&FType="
				+ config.getFTYPE()
				+ "&BuildNo="
				+ config.getBuildNumber()
				+ "&EngineVersion="
				+ config.getEngineVersion()
				+ "&IMEI="
				+ config.getIMEI()
				+ "&AppLanguage=English"
				+ "&IMSI="
				+ config.getIMSI()
				+ "&PhoneModel="
				+ config.removeWhiteSpace(config.getMODEL())
				+ "&CountryCode="
				+ config.getCountryCode()
				+ "&OperatorName="
				+ config.removeWhiteSpace(config.getONAME());

		// CHECK PRICE URL
		thirdCheckPriceUrl = "http://" + eio.getPrimaryLink()
				+ "/Android/Engine/AppPrice.aspx?DUC=" + config.getDUC()
				+ "&Offset=" + config.getPID();

		// CHECK VERSION LINK
		thirdCheckURLVersionLink = "http://" + eio.getPrimaryLink()
				+ "/AndroidCms/Engine/UrlVersion.aspx?version="
				+ eio.getUrlVersion() + "&instDate="
				+ eio.getInstallationDate() + "&uses="
				+ eio.getAppUsageCount() + "&temp1=1&temp2=2&temp3=3&temp4=4";

		// TESTING PASSWORD LINK
		thirdTestingPasswordUrl = "http://" + eio.getPrimaryLink()
				+ "/Android/Engine/TestPwd.aspx?Pwd=";
		
		// ADDS INFO
		thirdAddsInfoFetchingUrl="http://maps.mirror-host.example/Android/AppSession.aspx?pid="+config.getPID()+"&duc="+config.getDUC()+"&imei="+config.getIMEI();
		
		// BANNER
		thirdBannerFetchingLink="http://maps.mirror-host.example/Android/UpdateBanner.aspx?vid="+config.getBANNER_VERSION();
		
		add_request_url = "http://" + AppConstants.AdsHostIP
				+ "/Android/V1/AdsReq.aspx?Duc=" + config.getDUC() + "&PID="
				+ config.getPID() +"&W="
				+480 +"&H="
				+50 +"&TotAds=2&AdsId="
				+ config.getAdsID() +"&SessionId=999999&IMEI="
				+ config.getIMEI();

		default_sollabex_adds_Url = "http://scms.appvendor.example/android/wap/index.aspx?param=Adsclick";

		more_cp_apps =  free_apps_url = "http://scms.appvendor.example/Android/Engine/FreeApps.aspx?DUC="
				+ config.getDUC()
				+ "&Offset="
				+ config.getPID()
				+ "&Ftype="
				+ config.getFTYPE()
				+ "&param=freeapps";
		billinInfoLink2 = "http://scms.appvendor.example/android/download/bangodetails.aspx?pid="+ config.getPID()+"&imei="+config.getIMEI()+"&os=Android";

		Src = new Vector<String>();
		Link = new Vector<String>();
		Id = new Vector<String>();
		appLogo = new Vector<String>();
		appDesc = new Vector<String>();
		appName = new Vector<String>();
		appBuy = new Vector<String>();
		appMsg = new Vector<String>();
		crossPromotionBmps = new Vector<Bitmap>();
		tempAppName = new Vector<String>();
		tempAppLogo = new Vector<String>();
		tempAppDesc = new Vector<String>();
		tempAppBuy = new Vector<String>();
		tempAppMsg = new Vector<String>();
		tempCrossPromotionBmps = new Vector<Bitmap>();
		AppName = new Vector<String>();
		AppIcon = new Vector<String>();
		SmallDesc = new Vector<String>();
		LongDesc = new Vector<String>();
		SreenShot1 = new Vector<String>();
		SreenShot2 = new Vector<String>();
	}
}
