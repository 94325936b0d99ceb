package com.ixvora.ixvora;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneContacts extends Activity {

    Context context;
    ir_ContactInterface mInterface;
    JSONObject contactsJson;

    public PhoneContacts() {

    }

    public PhoneContacts(Context ctx , ir_ContactInterface contactInterface)
    {
        context=ctx;
        mInterface =contactInterface;
        contactsJson=new JSONObject();
         new GetContactsInJson().execute("");
    }



    public class GetContactsInJson extends AsyncTask<Object, Object, JSONObject> {

        @Override
        protected JSONObject doInBackground(Object... strings) {


            contactsJson=getContactDetail();
            return contactsJson;

        }

        @Override
        protected void onPostExecute(JSONObject s) {
            super.onPostExecute(s);

            try
            {
                new SharingBtnViewClass().getResponse(s);
            }
            catch (JSONException je)
            {
                je.printStackTrace();
            }

        }

        private JSONObject getContactDetail() {

          JSONObject root = new JSONObject();
            JSONArray contactsArray=new JSONArray();


            ContentResolver cr = context.getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null);

            try {
                if (cur != null) {
                    while (cur.moveToNext()) {


                        String id = cur.getString(cur
                                .getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cur
                                .getString(cur
                                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        JSONObject main = new JSONObject();
                        main.put("name", name);


                        if (Integer.parseInt(cur.getString(cur
                                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                            JSONObject numbers = new JSONObject();


                            Cursor pCur = cr.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{id}, null);

                            JSONArray home = new JSONArray();
                            JSONArray mobile = new JSONArray();
                            JSONArray work = new JSONArray();
                            JSONArray homeFax = new JSONArray();
                            JSONArray workFax = new JSONArray();
                            JSONArray mainNumbers = new JSONArray();
                            JSONArray other = new JSONArray();
                            JSONArray pager = new JSONArray();
                            JSONArray custom= new JSONArray();
                            JSONArray assistant= new JSONArray();
                            JSONArray callback= new JSONArray();
                            JSONArray car= new JSONArray();
                            JSONArray companyMain= new JSONArray();
                            JSONArray iSDN= new JSONArray();
                            JSONArray mMS= new JSONArray();
                            JSONArray otherFax= new JSONArray();
                            JSONArray radio= new JSONArray();
                            JSONArray telex= new JSONArray();
                            JSONArray tTYTDD= new JSONArray();
                            JSONArray workMobile= new JSONArray();
                            JSONArray workPager= new JSONArray();



                            if (pCur != null) {
                                while (pCur.moveToNext()) {
                                    String phone = pCur
                                            .getString(pCur
                                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    int phoneType = pCur.getInt(pCur
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                                    switch (phoneType) {
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                                            custom.put(phone);
                                            break;
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:

                                            home.put(phone);

                                            break;
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:

                                            mobile.put(phone);

                                            break;
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                            work.put(phone);

                                            break;
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                                            workFax.put(phone);
                                            break;
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:

                                            homeFax.put(phone);
                                            break;
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:

                                            pager.put(phone);
                                            break;
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                                            other.put(phone);
                                            break;
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
                                            callback.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
                                            car.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
                                            companyMain.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
                                            iSDN.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                                            mainNumbers.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                                            otherFax.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
                                            radio.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
                                            telex.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
                                            tTYTDD.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                                            workMobile.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
                                            workPager.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT:
                                            assistant.put(phone);
                                            break;

                                        case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
                                            mMS.put(phone);
                                            break;
                                        default:
                                            break;

                                    }
                                }

                                if (home != null && home.length() > 0) {
                                    numbers.put("Home", home);
                                }
                                if (mobile != null && mobile.length() > 0) {
                                    numbers.put("Mobile", mobile);
                                }
                                if (work != null && work.length() > 0) {
                                    numbers.put("Work", work);
                                }
                                if (homeFax != null && homeFax.length() > 0) {
                                    numbers.put("HomeFax", homeFax);
                                }
                                if (workFax != null && workFax.length() > 0) {
                                    numbers.put("WorkFax", workFax);
                                }
                                if (mainNumbers != null && mainNumbers.length() > 0) {
                                    numbers.put("Main", mainNumbers);
                                }
                                if (other != null && other.length() > 0) {
                                    numbers.put("Other", other);
                                }
                                if (pager != null && pager.length() > 0) {
                                    numbers.put("Pager", pager);
                                }
                                if (custom != null && custom.length() > 0) {
                                    numbers.put("Custom", custom);
                                }
                                if (assistant != null && assistant.length() > 0) {
                                    numbers.put("Assistant", assistant);
                                }
                                if (companyMain != null && companyMain.length() > 0) {
                                    numbers.put("CompanyMain", companyMain);
                                }
                                if (car != null && car.length() > 0) {
                                    numbers.put("Car", car);
                                }
                                if (iSDN != null && iSDN.length() > 0) {
                                    numbers.put("ISDN", iSDN);
                                }
                                if (mMS != null && mMS.length() > 0) {
                                    numbers.put("MMS", mMS);
                                }
                                if (otherFax != null && otherFax.length() > 0) {
                                    numbers.put("OtherFax", otherFax);
                                }
                                if (radio != null && radio.length() > 0) {
                                    numbers.put("Radio", radio);
                                }
                                if (telex != null && telex.length() > 0) {
                                    numbers.put("Telex", telex);
                                }
                                if (tTYTDD != null && tTYTDD.length() > 0) {
                                    numbers.put("TTYTDD", tTYTDD);
                                }
                                if (workMobile != null && workMobile.length() > 0){
                                    numbers.put("WorkMobile", workMobile);
                                }
                                if (workPager != null && workPager.length() > 0) {
                                    numbers.put("WorkPager", workPager);
                                }

                                main.put("numbers", numbers);
                                pCur.close();
                            }


                        }

                        Cursor emailCur = cr.query(
                                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        JSONObject mail = new JSONObject();
                        JSONArray home= new JSONArray();
                        JSONArray work= new JSONArray();
                        JSONArray other= new JSONArray();
                        JSONArray custom= new JSONArray();
                        if (emailCur != null) {
                            while (emailCur.moveToNext()) {
                                String email = emailCur.getString(emailCur
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                                String emailType = emailCur
                                        .getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                                int mailType=0;
                                if (emailType != null && !emailType.isEmpty())
                                {
                                    mailType= Integer
                                            .parseInt(emailCur
                                                    .getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE)));
                                }

                                switch (mailType) {
                                    case ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM:
                                        custom.put(email);
                                        break;
                                    case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                                        home.put(email);
                                        break;

                                    case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                                        work.put(email);
                                        break;
                                    case ContactsContract.CommonDataKinds.Email.TYPE_OTHER:
                                        other.put(email);
                                        break;
                                    default:
                                        break;

                                }
                            }
                            if (home != null && home.length() > 0) {
                                mail.put("Home", home);
                            }
                            if (work != null && work.length() > 0) {
                                mail.put("Work", work);
                            }
                            if (other != null && other.length() > 0) {
                                mail.put("Other", other);
                            }
                            if (custom != null && custom.length() > 0) {
                                mail.put("Custom", custom);
                            }

                            main.put("Email", mail);

                            emailCur.close();
                        }

                        contactsArray.put(main);

                        root.put("contacts" , contactsArray);

                    }
                }

            } catch (JSONException e) {
                // Return whatever was collected before the failure
            } finally {
                if (cur != null) {
                    cur.close();
                }
            }

            return root;

        }
        }
    }
