/*
 * Wraps the account endpoints of LoginApi behind callback methods for a BaseActivity: user lookup,
 * login, OTP send and verify, registration, address and profile edits, password change, logout and
 * settings refresh. Each method fills brand id, country code and OTP type into the request from
 * the cloud site id and shared preferences, then fires the asynchronous Retrofit call. Both
 * success and failure are reposted onto the main looper before the ApiCallBack runs, and every
 * RetrofitError is wrapped in a CustomException. Successful login, OTP verification and OTP-free
 * registration store the returned user as the session through loginUser, and logout clears it.
 * Most account edits check that stored login before calling the server.
 */
package teldevik.com.tap.orderonline.manager;

import android.os.Handler;
import android.os.Looper;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.models.LogoutLoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyUserResponse;
import teldevik.com.tap.orderonline.UserManagerUtil;
import teldevik.com.tap.orderonline.apis.LoginApi;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserAndVerify;
import teldevik.com.tap.orderonline.models.requestmodel.CreateUserModel;
import teldevik.com.tap.orderonline.models.requestmodel.LoginRequestModel;
import teldevik.com.tap.orderonline.models.requestmodel.SendOtpModel;
import teldevik.com.tap.orderonline.models.requestmodel.VerifyOtpModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.ConfigFlagsResponse;
import teldevik.com.tap.orderonline.models.responsemodel.RegisterWithoutOtpOrSendOtpResponse;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserExistsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.profile.models.ChangePasswordRequestModel;
import teldevik.com.tap.profile.models.UpdateProfileModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * Declares no fields of its own. Per-call state comes from the activity's SharedPreferenceUtil,
 * UserManagerUtil and LoyaltyUtils, read fresh inside each method.
 */
public class LoginManager extends BaseManager<LoginApi> {

    /**
     * Builds a new manager on every call and never caches it. It binds the manager to LoginApi and
     * to the given activity before returning it, ahead of any request method that uses get() and
     * getActivity().
     */
    public static LoginManager getInstance(BaseActivity activity) {
        LoginManager orderOnlineManager = new LoginManager();
        orderOnlineManager.setServiceClass(LoginApi.class);
        orderOnlineManager.setReference(activity);
        return orderOnlineManager;
    }

    /**
     * Asks the server whether the username exists for the current cloud site. The answer reaches
     * the caller already unwrapped from BaseObjectResponseModel.result.
     */
    public void checkUserExists(String username, final ApiCallBack<UserExistsResponseModel, CustomException> apiCallBack) throws CustomException {
        get().checkUserExists(true, getCloudSiteId(), username, new Callback<BaseObjectResponseModel<UserExistsResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<UserExistsResponseModel> data, Response response) {
                // Posting to the main looper means the callback always runs on the UI thread, and
                // only after the current main-thread message finishes. Callers can therefore
                // update views directly from onSuccess.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(data.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The RetrofitError is wrapped so callers only ever handle
                        // CustomException. Every failure branch below repeats this same pattern.
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    //Used to get user details
    public void getUserDetails(final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil preferenceUtil = getActivity().getSharedPreferenceUtil();
        // The request is only made when preferences report a logged-in user. The primary username
        // of that stored user, read through UserManagerUtil, is the lookup key.
        if (preferenceUtil.isUserLoggedIn()) {
            UserManagerUtil userManagerUtil = UserManagerUtil.with(getActivity());
            String primaryUsername = userManagerUtil.getLoggedInUserPrimaryUsername();
            get().getUserDetails(true, getCloudSiteId(), primaryUsername, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> data, Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(data.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        } else {
            // This rejection is delivered synchronously on the calling thread rather than posted.
            // As a result, onError can run before getUserDetails returns, unlike the network
            // results.
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Logs in with the caller's credentials. The loyalty flag is read once and passed in two
     * argument positions, together with a fixed true and the strings "1" and "2".
     */
    public void loginUser(LoginRequestModel request, final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack) throws CustomException {
        // Overwrites any brand id the caller set with the current cloud site id.
        request.setBrandId(getCloudSiteId());
        final LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
        final boolean isLoyaltyEnabled = utils.isLoyaltyEnabled();
        get().loginUser(true, isLoyaltyEnabled, isLoyaltyEnabled, String.valueOf(1), String.valueOf(2), request, new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<LoyaltyUserResponse> data, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Callers can rely on this order: the menu card and loyalty config are
                        // refreshed and the session is stored before onSuccess, so the callback
                        // already sees the user as logged in. The code assumes the result, its
                        // loyalty data and its verified user are all non-null.
                        LoyaltyUtils.updateMenuCard(data.result.getLoyaltyMenuCard());
                        try {
                            utils.updateLoyaltyConfig(data.result.getLoyaltyConfig());
                            // The session id is the brand user id as text; for example, brand user
                            // id 1057 gives "1057". If updateLoyaltyConfig throws, this line is
                            // skipped and no session is stored, but onSuccess still runs.
                            loginUser(String.valueOf(data.result.getUserVerifiedModel().getBrandUserId()), data.result.getUserVerifiedModel());
                        } catch (CustomException e) {
                            MyLogger.error(e.getMessage());
                        }
                        apiCallBack.onSuccess(data.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Failure is logged here as well as returned; the other methods only
                        // return it.
                        MyLogger.error(error.getMessage());
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    //Logining the user
    public void loginUser(String sessionId, UserVerifiedModel verifiedUser) throws CustomException {
        // Persists the session id and verified user in the activity's SharedPreferenceUtil. The
        // login, OTP verification and OTP-free registration callbacks all funnel through here, and
        // the isUserLoggedIn checks in this class read the same preference util.
        getActivity().getSharedPreferenceUtil().loginUser(sessionId, verifiedUser);
    }

    //Sending the OTP
    public void sendOtp(boolean overCall, SendOtpModel request, final ApiCallBack<Boolean, CustomException> apiCallBack) throws CustomException {
        final UserManagerUtil userManagerUtil = UserManagerUtil.with(getActivity());
        // Brand id, OTP type from UserManagerUtil and the stored country code replace whatever the
        // caller put in the request. overCall is forwarded unchanged.
        request.setBrandId(getCloudSiteId());
        request.setType(userManagerUtil.getOTPType());
        String code = getActivity().getSharedPreferenceUtil().getCountryCode();
        request.setCountryCode(code);
        get().sendOtp(true, overCall, request, new Callback<BaseObjectResponseModel<Object>>() {
            @Override
            public void success(final BaseObjectResponseModel<Object> response, Response response2) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The response body is ignored, so the callback always gets true. That
                        // true only means the call completed.
                        apiCallBack.onSuccess(true);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Verifies the OTP and creates the account in one request. Only the nested verify DTO is
     * filled here: brand id, stored country code, the purpose string "VERIFY_REGISTERATION" kept
     * exactly as written, and OTP type. The outer registration fields go out as the caller set
     * them.
     */
    public void verifyAndRegister(CreateUserAndVerify createUserAndVerifyOTPDTO,
                                  final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack)
            throws CustomException {
        UserManagerUtil userManagerUtil = UserManagerUtil.with(getActivity());
        final String code = getActivity().getSharedPreferenceUtil().getCountryCode();
        createUserAndVerifyOTPDTO.getVerifyOTPDto().setBrandId(getCloudSiteId());
        createUserAndVerifyOTPDTO.getVerifyOTPDto().setCountryCode(code);
        createUserAndVerifyOTPDTO.getVerifyOTPDto().setOtpPurpose("VERIFY_REGISTERATION");
        createUserAndVerifyOTPDTO.getVerifyOTPDto().setType(userManagerUtil.getOTPType());

        final LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
        get().verifyAndRegister(utils.isLoyaltyEnabled(), utils.isLoyaltyEnabled(), createUserAndVerifyOTPDTO, new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<LoyaltyUserResponse> data, Response response) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Follows the same post-success sequence as loginUser: menu card, loyalty
                        // config, stored session, then onSuccess. Config or session errors are
                        // only logged and do not stop the success callback.
                        LoyaltyUtils.updateMenuCard(data.result.getLoyaltyMenuCard());

                        try {
                            utils.updateLoyaltyConfig(data.result.getLoyaltyConfig());
                            loginUser(String.valueOf(data.result.getUserVerifiedModel().getBrandUserId()), data.result.getUserVerifiedModel());
                        } catch (CustomException e) {
                            MyLogger.error(e.getMessage());
                        }
                        apiCallBack.onSuccess(data.result);
                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    //Verify the OTP
    public void verifyOtp(VerifyOtpModel request, final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack) throws CustomException {
        UserManagerUtil userManagerUtil = UserManagerUtil.with(getActivity());
        String code = getActivity().getSharedPreferenceUtil().getCountryCode();
        // Country code, brand id and OTP type replace whatever the caller set on the request.
        request.setCountryCode(code);
        request.setBrandId(getCloudSiteId());
        request.setType(userManagerUtil.getOTPType());
        final LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
        final boolean isLoyaltyEnabled = utils.isLoyaltyEnabled();
        get().verifyOtp(true, isLoyaltyEnabled, isLoyaltyEnabled, request, new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<LoyaltyUserResponse> data, final Response response) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf keeps this log from failing on a null response. It prints
                        // the raw Retrofit Response, not the parsed body.
                        MyLogger.debug("on verify " + String.valueOf(response));
                        LoyaltyUtils.updateMenuCard(data.result.getLoyaltyMenuCard());
                        try {
                            utils.updateLoyaltyConfig(data.result.getLoyaltyConfig());
                            loginUser(String.valueOf(data.result.getUserVerifiedModel().getBrandUserId()), data.result.getUserVerifiedModel());
                        } catch (CustomException e) {
                            MyLogger.error(e.getMessage());
                        }
                        apiCallBack.onSuccess(data.result);
                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    //Verify the OTP in change password screen
    public void verifyOtpChangePassword(VerifyOtpModel request, final ApiCallBack<LoyaltyUserResponse, CustomException> apiCallBack) throws CustomException {
        // Mirrors verifyOtp but calls the change-password verification endpoint. On success it
        // also stores the returned user as the session, so the user ends up logged in after
        // verifying.
        UserManagerUtil userManagerUtil = UserManagerUtil.with(getActivity());
        String code = getActivity().getSharedPreferenceUtil().getCountryCode();
        request.setCountryCode(code);
        request.setBrandId(getCloudSiteId());
        request.setType(userManagerUtil.getOTPType());
        final LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
        final boolean isLoyaltyEnabled = utils.isLoyaltyEnabled();
        get().verifyOtpChangePassword(true, isLoyaltyEnabled, isLoyaltyEnabled, request, new Callback<BaseObjectResponseModel<LoyaltyUserResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<LoyaltyUserResponse> data, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LoyaltyUtils.updateMenuCard(data.result.getLoyaltyMenuCard());

                        // only header names are logged; values may carry session tokens
                        for (Header h : response.getHeaders()) {
                            MyLogger.debug("header received : " + h.getName());
                        }
                        try {
                            utils.updateLoyaltyConfig(data.result.getLoyaltyConfig());
                            loginUser(String.valueOf(data.result.getUserVerifiedModel().getBrandUserId()), data.result.getUserVerifiedModel());
                        } catch (CustomException e) {
                            // Errors here go to printStackTrace rather than MyLogger, and
                            // onSuccess below is still called either way.
                            e.printStackTrace();
                        }
                        apiCallBack.onSuccess(data.result);
                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    //Create a User
    public void createUser(CreateUserModel request, final ApiCallBack<RegisterWithoutOtpOrSendOtpResponse, CustomException> apiCallBack) throws CustomException {
        // Only the country code is filled in here. Unlike the OTP calls, no brand id or OTP type
        // is set and no flags are passed.
        String countryCode = getActivity().getSharedPreferenceUtil().getCountryCode();
        request.setCountryCode(countryCode);
        get().createUser(request, new Callback<BaseObjectResponseModel<RegisterWithoutOtpOrSendOtpResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<RegisterWithoutOtpOrSendOtpResponse> data, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // If the server created the user without sending an OTP, the embedded user
                        // is logged in immediately. If isOTPSend is true, no session is stored and
                        // the caller receives the result as is.
                        if (!data.result.isOTPSend()) {
                            UserVerifiedModel user = data.result.getUserResponse();
                            try {
                                loginUser(String.valueOf(user.getBrandUserId()), user);
                            } catch (CustomException e) {
                                e.printStackTrace();
                            }
                        }
                        apiCallBack.onSuccess(data.result);
                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Adds an address for the stored user's brand user id, not for an id taken from the request.
     * The reply is the refreshed user details.
     */
    public void addAddress(BrandUserAddressResponseDTO request, final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil preferenceUtil = getActivity().getSharedPreferenceUtil();
        if (preferenceUtil.isUserLoggedIn()) {
            // The user id comes from stored user data, so this depends on loginUser having saved a
            // verified user earlier.
            int userId = getActivity().getSharedPreferenceUtil().getUserData().getBrandUserId();
            get().addUserAddress(userId, request, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> data, final Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(data.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        } else {
            // As with the other logged-in checks, this error is raised synchronously and no
            // network call is made.
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Edits the address identified by the request's own brandUserAddressId. The reply is the
     * refreshed user details, the same type addAddress returns.
     */
    public void editAddress(BrandUserAddressResponseDTO request, final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil preferenceUtil = getActivity().getSharedPreferenceUtil();
        if (preferenceUtil.isUserLoggedIn()) {
            get().editUserAddress(request.getBrandUserAddressId(), request, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> data, final Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(data.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        } else {
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Deletes by the caller-supplied address id string. The server's reply is the deleted address
     * DTO, passed through unchanged.
     */
    public void deleteAddress(String addressId, final ApiCallBack<BrandUserAddressResponseDTO, CustomException> apiCallBack) throws CustomException {
        SharedPreferenceUtil preferenceUtil = getActivity().getSharedPreferenceUtil();
        if (preferenceUtil.isUserLoggedIn()) {
            get().deleteAddress(addressId, new Callback<BaseObjectResponseModel<BrandUserAddressResponseDTO>>() {
                @Override
                public void success(final BaseObjectResponseModel<BrandUserAddressResponseDTO> data, final Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(data.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        } else {
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    //Change Password for the user
    public void changePassword(ChangePasswordRequestModel request, final ApiCallBack<String, CustomException> apiCallBack) throws CustomException {
        // Sends the password change exactly as the caller built it. The server's String result
        // goes to onSuccess unchanged.
        SharedPreferenceUtil preferenceUtil = getActivity().getSharedPreferenceUtil();
        if (preferenceUtil.isUserLoggedIn()) {
            get().changePassword(true, request, new Callback<BaseObjectResponseModel<String>>() {
                @Override
                public void success(final BaseObjectResponseModel<String> data, final Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(data.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        } else {
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    //Update Profile for the user
    public void updateProfile(UpdateProfileModel request, final ApiCallBack<UserDetailsResponseModel, CustomException> apiCallBack) throws CustomException {
        // Sends the caller's profile model without a leading flag or any added user id. The reply
        // is the refreshed user details.
        SharedPreferenceUtil preferenceUtil = getActivity().getSharedPreferenceUtil();
        if (preferenceUtil.isUserLoggedIn()) {
            get().updateProfile(request, new Callback<BaseObjectResponseModel<UserDetailsResponseModel>>() {
                @Override
                public void success(final BaseObjectResponseModel<UserDetailsResponseModel> data, final Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onSuccess(data.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        } else {
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Logs out on the server first and clears local state only when that call succeeds. If the
     * call fails, the stored session stays and the user remains logged in locally.
     */
    public void logout(final ApiCallBack<LogoutLoyaltyConfig, CustomException> apiCallBack) throws CustomException {
        final SharedPreferenceUtil preferenceUtil = getActivity().getSharedPreferenceUtil();
        final LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
        // The loyalty flag is read before the logged-in check, so LoyaltyUtils is queried even
        // when the method ends in the not-logged-in error.
        boolean isLoyaltyEnabled = utils.isLoyaltyEnabled();
        if (preferenceUtil.isUserLoggedIn()) {
            get().logOut(isLoyaltyEnabled, isLoyaltyEnabled, String.valueOf(1), String.valueOf(2), "", new Callback<BaseObjectResponseModel<LogoutLoyaltyConfig>>() {
                @Override
                public void success(final BaseObjectResponseModel<LogoutLoyaltyConfig> data, Response response) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The menu card and loyalty config from the logout response replace
                            // the logged-in versions. The code assumes the result and its loyalty
                            // data are non-null.
                            LoyaltyUtils.updateMenuCard(data.result.getLoyaltyMenuCard());
                            try {
                                utils.updateLoyaltyConfig(data.result.getLoyaltyConfig());
                            } catch (CustomException e) {
                                e.printStackTrace();
                            }
                            // Local logout runs after the loyalty refresh, even if
                            // updateLoyaltyConfig threw. It runs before onSuccess, so the callback
                            // already sees a logged-out state.
                            preferenceUtil.logOutUser();
                            apiCallBack.onSuccess(data.result);
                        }
                    });
                }

                @Override
                public void failure(final RetrofitError error) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            });
        } else {
            apiCallBack.onError(new CustomException("User not logged In"));
        }
    }

    /**
     * Copies the five verification and OTP-channel flags from the server response onto the stored
     * Configurations, keeping every other configuration field. A null response makes this a no-op,
     * and a stored Configurations is assumed to exist.
     */
    public void refreshConfig(ConfigFlagsResponse cloudConfiguration) throws CustomException {
        if (cloudConfiguration != null) {
            SharedPreferenceUtil preferenceUtil = getActivity().getSharedPreferenceUtil();
            Configurations configurations = preferenceUtil.getConfigurations();
            configurations.setEmailPrimary(cloudConfiguration.isEmailPrimary());
            configurations.setOtpOnCall(cloudConfiguration.isOtpOnCall());
            configurations.setOtpOnSms(cloudConfiguration.isOtpOnSms());
            configurations.setOtpOnEmail(cloudConfiguration.isOtpOnEmail());
            configurations.setVerificationEnabled(cloudConfiguration.isVerificationEnabled());
            // The write-back is what stores the edited flags, so the code does not depend on
            // getConfigurations returning a live object.
            preferenceUtil.setConfigurations(configurations);
        }
    }

    /**
     * Fetches the site's flag settings for the current cloud site and applies them through
     * refreshConfig on the main thread.
     */
    public void refreshSettings(final ApiCallBack<Boolean, CustomException> callback) throws CustomException {
        get().getSettings(getCloudSiteId(), new Callback<BaseObjectResponseModel<ConfigFlagsResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<ConfigFlagsResponse> settings, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // A null result reaches refreshConfig, which simply skips the update.
                            refreshConfig(settings.result);
                        } catch (CustomException e) {
                            e.printStackTrace();
                        }
                        // Reports true even when the result was null or refreshConfig threw. True
                        // therefore means the request succeeded, not that any flag changed.
                        callback.onSuccess(true);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new CustomException(error));
                    }
                });
            }
        });
    }


}
