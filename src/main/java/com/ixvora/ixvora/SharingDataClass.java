/*
 * Turns campaign popup data and user data into one JSON result for a sharing screen and hands it
 * to a callback on the main thread. setSharingData reads templates from the popup data and user
 * fields from the user data. It fills the templates' placeholder tokens through replaceString,
 * builds one share text per channel from the referral link, and finishes with SendCallBack. The
 * fields carry state between these methods: replaceString overwrites the name, email, code and
 * link fields from its JSON argument. sharingDataResponse must already exist before setSharingData
 * runs, because every result key is put into it.
 */
package com.ixvora.ixvora;

import android.content.Context;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class SharingDataClass
{
    /**
     * Fields hold the values extracted by setSharingData and refreshed by replaceString; they
     * persist across calls, so a key missing from new data leaves the earlier value in place.
     */
    String shareText,customerName, customerEmail, referral_code, referral_link, unique_code,popup_shareText,inviteMail,whatsp_txt;
    String shareSubject;
    String hiw,tnc, popup_description, fb_shareText,email_shareText, sms_shareText,twitter_shareText;
    String linkedin_shareText, pinterest_shareText;
    String whatsapp_shareText,loginData;
    JSONObject CallbackResponse, sharingDataResponse,shareJsonData,loginJsonData;
    IxvoRaApi ixvoRaApi;
    Context context;
    /**
     * Entry point: bid selects the per-campaign entry inside userData's "userStats2", and a null
     * popup_data yields a fail result with ErrorType 3.
     */
    void setSharingData(JSONObject userData, int bid, JSONObject popup_data)
    {
        String fbLink="";
        // form and form1 stay 0 unless the popup says otherwise; 0 means boxDesc or description is
        // a plain string, and any other value means a nested object.
        int form = 0, form1 = 0;
        String head_text= "", desc_text ="", simple_banner ="", home_head_text= "", home_desc_text="", home_simple_banner = "";

        JSONObject popupJson = new JSONObject();
        JSONObject homePopupJson = new JSONObject();

        if (popup_data != null) {
            try  {
                sharingDataResponse.put("Authentication", "success");

                if (popup_data.has("login_form_type")) {

                    form = popup_data.getInt("login_form_type");
                }
                if (popup_data.has("home_form_type")) {
                    form1 = popup_data.getInt("home_form_type");
                }
                // getString and getJSONObject throw when the key is absent, and the catch below
                // then skips every later read in this block, such as shareText and tnc.
                if (form == 0) {
                    loginData = popup_data.getString("boxDesc");
                } else {
                    loginJsonData = popup_data.getJSONObject("boxDesc");
                }

                if (form1 == 0) {

                    popup_description = popup_data.getString("description");
                } else {
                    shareJsonData = popup_data.getJSONObject("description");
                }
                if (popup_data.has("shareText")) {

                    popup_shareText = popup_data.getString("shareText");
                }

                if (popup_data.has("inviteMailSubj")) {

                    shareSubject = popup_data.getString("inviteMailSubj");
                }

                if (popup_data.has("inviteMail")) {

                    inviteMail = popup_data.getString("inviteMail");
                }
                if (popup_data.has("whatsapp")) {

                    whatsp_txt = popup_data.getString("whatsapp");
                }

                if(popup_data.has("howItWorks")){

                    hiw = popup_data.getString("howItWorks");
                }
                if(popup_data.has("tnc")){

                    tnc = popup_data.getString("tnc");
                }
            } catch (Exception e) {
            }
            // Only keys present in userData are copied into both the fields and the response.
            if (userData != null) {
                try  {
                    JSONObject userStats = null;
                    if (userData.has("fname")) {

                        customerName = userData.getString("fname");
                        sharingDataResponse.put("CustomerName", customerName);
                    }
                    if (userData.has("email")) {

                        customerEmail = userData.getString("email");
                        sharingDataResponse.put("Email", customerEmail);
                    }
                    if (userData.has("referral_code")) {

                        referral_code = userData.getString("referral_code");
                        sharingDataResponse.put("referral_code", referral_code);
                    }
                    if(userData.has("userStats2")) {

                        userStats = userData.getJSONObject("userStats2");
                    }
                    JSONObject userStatsDetails;
                    // The campaign id is used as a string key, so bid 42 looks up "42" under
                    // userStats2.
                    if(userStats!=null&& userStats.has(""+bid)){

                        userStatsDetails = userStats.getJSONObject( ""+bid);
                    }else {
                        userStatsDetails =null;
                    }
                    if(userStatsDetails != null){

                        if(userStatsDetails.has("referral_link")){

                            referral_link = userStatsDetails.getString("referral_link");
                            sharingDataResponse.put("referral_link", referral_link);
                        }
                        if(userStatsDetails.has("unique_code")){

                            unique_code = userStatsDetails.getString("unique_code");
                            sharingDataResponse.put("unique_code", unique_code);
                        }
                    }
                } catch (Exception e) {
                }
            }
            // A null loginData stays null, because replaceString returns null for a null target.
            if (form == 0) {

                loginData = replaceString(loginData,userData,bid);

            } else {
                try {
                    if (loginJsonData != null) {
                        if (loginJsonData.has("head_text")) {
                            head_text =loginJsonData.getString("head_text");
                            head_text = replaceString(head_text, userData, bid);
                        }
                        if (loginJsonData.has("desc_text")) {
                            desc_text = loginJsonData.getString("desc_text");
                            desc_text = replaceString(desc_text, userData, bid);
                        }
                        if (loginJsonData.has("simple_banner")) {
                             simple_banner = loginJsonData.getString("simple_banner");
                        }
                    }
                } catch (Exception e) {

                }
            }
            try {
                // In the object form, a missing home key throws, and the catch leaves the later
                // home texts at their earlier values.
                if(form1 ==0 ){
                    popup_description = replaceString(popup_description,userData,bid);
                }else if (shareJsonData != null) {
                    home_head_text = shareJsonData.getString("home_head_text");
                    home_head_text = replaceString(home_head_text,userData,bid);

                    home_desc_text = shareJsonData.getString("home_desc_text");
                    home_desc_text = replaceString(home_desc_text, userData,bid);

                    home_simple_banner = shareJsonData.getString("home_simple_banner");
                    if (shareJsonData != null) {
                        if (shareJsonData.has("home_head_text")) {
                            home_head_text = shareJsonData.getString("home_head_text");
                            home_head_text = replaceString(home_head_text, userData, bid);
                        }
                        if (shareJsonData.has("home_desc_text")) {
                            home_desc_text = shareJsonData.getString("home_desc_text");
                            home_desc_text = replaceString(home_desc_text, userData, bid);
                        }
                        if (shareJsonData.has("home_simple_banner")) {
                            home_simple_banner = shareJsonData.getString("home_simple_banner");
                        }
                    }
                }
            } catch (JSONException e) {
            }

            // Templates are filled only after the user block above has set referral_link and the
            // other fields that replaceString reads.
            popup_shareText = replaceString(popup_shareText,userData,bid);
            shareSubject = replaceString(shareSubject,userData,bid);
            inviteMail = replaceString(inviteMail,userData,bid);
            whatsp_txt = replaceString(whatsp_txt,userData,bid);

            // With referral_link "L" and popup_shareText "Join", sms_shareText becomes "L?r=sms
            // Join" and fbLink becomes "L?r=fb Join"; each channel gets its own r tag.
            if (referral_link != null) {

                shareText =  referral_link +" "+ popup_shareText ;
                email_shareText = referral_link+"?r=email" +" "+inviteMail;
                whatsapp_shareText =referral_link + "?r=wa" +" "+ whatsp_txt;
                sms_shareText = referral_link + "?r=sms" +" "+ popup_shareText;
                twitter_shareText =referral_link + "?r=tw" +" "+ popup_shareText;
                linkedin_shareText = referral_link +"?r=li" +" "+ popup_shareText;
                pinterest_shareText = referral_link+"?r=pi" +" "+ popup_shareText;
                fbLink = referral_link+"?r=fb"+" "+popup_shareText;

            }else{
                // Without a link, each channel gets its bare template, which may be null.
                shareText = popup_shareText;
                email_shareText = inviteMail;
                whatsapp_shareText = whatsp_txt;
                sms_shareText = popup_shareText;
                twitter_shareText =popup_shareText;
                linkedin_shareText = popup_shareText;
                pinterest_shareText = popup_shareText;
                fbLink = popup_shareText;
            }
            // fbLink is null only when there is no link and popup_shareText is null. It is emptied so
            // fb_shareText never prints the word null.
            if(fbLink == null){

                fbLink="";
            }
            // fbImage is optional and falls back to an empty string when absent or unreadable.
            String fbImage = null;
            try {
                if(popup_data.has("fbImage")){

                    fbImage = popup_data.getString("fbImage");
                }
            } catch (JSONException e) {
            }

            if(fbImage == null){

                fbImage="";
            }

            // fb_shareText is a plain text block, not parsed JSON; with the example above and no
            // image it reads "{", "fbLink= L?r=fb Join", " fbImage= ", "}" on separate lines.
            fb_shareText = "{\n" +
                    "fbLink= "+fbLink+ "\n" +
                    " fbImage= "+fbImage+"\n" +
                    "}";

            try {
                // org.json's put with a null value removes the key, so null texts simply do not
                // appear in the response.
                sharingDataResponse.put("popup_shareText",popup_shareText);
                sharingDataResponse.put("shareSubject",shareSubject);
                sharingDataResponse.put("inviteMail",inviteMail);
                sharingDataResponse.put("whatsp_txt",whatsp_txt);
                sharingDataResponse.put("shareText", shareText);
                sharingDataResponse.put("email_shareText", email_shareText);
                sharingDataResponse.put("whatsapp_shareText", whatsapp_shareText);
                sharingDataResponse.put("sms_shareText", sms_shareText);
                sharingDataResponse.put("twitter_shareText", twitter_shareText);
                sharingDataResponse.put("linkedin_shareText", linkedin_shareText);
                sharingDataResponse.put("pinterest_shareText", pinterest_shareText);
                sharingDataResponse.put("fb_shareText", fb_shareText);

                // loginScreenData is a string when form is 0, otherwise an object with heading,
                // description and banner_imageLink.
                if(form==0){
                    sharingDataResponse.put("loginScreenData", loginData);
                }
                else{
                    popupJson.put("heading",head_text);
                    popupJson.put("description",desc_text);
                    popupJson.put("banner_imageLink",simple_banner);
                    sharingDataResponse.put("loginScreenData",popupJson);
                }

                // shareScreenData follows the same string-or-object rule, driven by form1.
                if (form1 == 0) {

                    sharingDataResponse.put("shareScreenData", popup_description);
                }else{

                    homePopupJson.put("heading",home_head_text);
                    homePopupJson.put("description",home_desc_text);
                    homePopupJson.put("banner_imageLink",home_simple_banner);
                    sharingDataResponse.put("shareScreenData",homePopupJson);
                }

                // howItWorks and tnc are included only when they are non-empty.
                if(hiw !=null&& !hiw.isEmpty()){
                    sharingDataResponse.put("howItWorks",hiw);
                }
                if(tnc !=null&& !tnc.isEmpty()){
                    sharingDataResponse.put("tnc",tnc);
                }

            } catch (JSONException e) {

            }
            SendCallBack(sharingDataResponse);
        }
        else
        {
            try
            {
                // This result reaches the callback like a success result, and the caller tells
                // them apart by Authentication and ErrorType.
                sharingDataResponse.put("Authentication", "fail");
                sharingDataResponse.put("Error", "Campaign data not found");
                sharingDataResponse.put("ErrorType", "3");

                SendCallBack(sharingDataResponse);
            }catch(Exception e)
            {

            }
        }
    }

    /**
     * Replaces the tokens {referrer code}, {customer name}, {customer email}, {unique code} and
     * {referral link}. An absent value, or the literal string "null", becomes an empty string.
     * With fname "Ann" and no referral code, "Hi {customer name}, use {referrer code}" becomes "Hi
     * Ann, use" after trimming. A null target throws inside the try, and the method returns null.
     */
    String replaceString(String target, JSONObject userStatsJSON, int bid)
    {
        JSONObject userStats = null,userStatsDetails=null;
        String repStr="";
        try
        {
            // Refreshes the shared fields from the JSON first, so tokens use this call's data
            // where it is present.
            if(userStatsJSON != null) {
                if (userStatsJSON.has("userStats2")) {
                    userStats = userStatsJSON.getJSONObject("userStats2");
                }
                if (userStatsJSON.has("referral_code")) {
                    referral_code = userStatsJSON.getString("referral_code");
                }
                if (userStatsJSON.has("email")) {
                    customerEmail = userStatsJSON.getString("email");
                }

                if (userStatsJSON.has("fname")) {
                    customerName = userStatsJSON.getString("fname");
                }
            }
           if(target.contains("{referrer code}")){

                // The literal text "null" is treated like a missing value, so that word is never
                // inserted.
                if(referral_code != null && !"null".equals(referral_code)) {

                    repStr = "{referrer code}";
                    target = target.replace(repStr,referral_code);
                }else{

                    repStr = "{referrer code}";
                    target = target.replace(repStr,"");
                }

            }
            if(target.contains("{customer name}")) {

                if(customerName != null && !"null".equals(customerName)) {

                    repStr = "{customer name}";
                    target = target.replace(repStr,customerName);
                }else{

                    repStr = "{customer name}";
                    target = target.replace(repStr,"");
                }
            }

            if(target.contains("{customer email}")) {

                if(customerEmail != null && !"null".equals(customerEmail)) {

                    repStr = "{customer email}";

                    target = target.replace(repStr,customerEmail);
                }else{

                    repStr = "{customer email}";
                    target = target.replace(repStr,"");
                }

            }
            // The per-campaign stats are read only now, so unique_code and referral_link are
            // current before their tokens below.
            if (userStats != null) {
                if (userStats.has("" + bid)) {
                    userStatsDetails = userStats.getJSONObject("" + bid);

                }
                if(userStatsDetails != null){
                    if(userStatsDetails.has("referral_link")){
                        referral_link = userStatsDetails.getString("referral_link");
                    }
                    if(userStatsDetails.has("unique_code")){
                        unique_code = userStatsDetails.getString("unique_code");
                    }
                }else if(Constants.ir_showUserStatsLog){
                    IxvoRaApi.ir_myLog("Error",
                            "UserStatsDetails not found");
                    Constants.ir_showUserStatsLog = false;
                }
            }else if(Constants.ir_showUserStatsLog){
                IxvoRaApi.ir_myLog("Error",
                        "UserStats not found");
                Constants.ir_showUserStatsLog = false;
            }

           if(target.contains("{unique code}")) {
               if(unique_code != null && !"null".equals(unique_code)) {

                   repStr = "{unique code}";
                   target = target.replace(repStr,unique_code);
               }else{
                   repStr = "{unique code}";
                   target = target.replace(repStr,"");
               }
           }
            if(target.contains("{referral link}")) {

                if(referral_link != null && !"null".equals(referral_link)) {

                    repStr = "{referral link}";
                    target = target.replace(repStr, referral_link);

                }else{

                    repStr = "{referral link}";
                    target= target.replace(repStr,"");
                }
            }
        }
        catch(Exception e)
        {

        }
        // Trimming removes whitespace left at the ends by tokens replaced with empty strings.
        return target != null ? target.trim() : null;
    }

    /**
     * A null response is replaced by a fail result with ErrorType 2. Needs context,
     * ixvoRaApi and its sharingInterface to be set.
     */
    void SendCallBack(JSONObject ResponseJson)
    {
        // Each call starts with a fresh object; a non-null argument replaces it, so the callback
        // gets the same object the caller filled.
        CallbackResponse =  new JSONObject();

        // Re-arms the one-time stats log for the next round of replaceString calls.
        Constants.ir_showUserStatsLog = true;
        if(ResponseJson == null)
        {
            try
            {
                CallbackResponse.put("Authentication", "fail");
                CallbackResponse.put("Error", "Data not found");
                CallbackResponse.put("ErrorType", "2");
            }catch (JSONException e)
            {

            }
        }
        else
            CallbackResponse = ResponseJson;

        // Posting to the main looper runs getShareData on the UI thread whatever thread called
        // this method.
        Handler mainHandler = new Handler(context.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                // CallbackResponse is read when the runnable runs, so a second SendCallBack before
                // then would deliver the newer response.
                ixvoRaApi.sharingInterface.getShareData(CallbackResponse);
            }
        };
        mainHandler.post(myRunnable);
    }
}
