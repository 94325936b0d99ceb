package teldevik.com.tap.profile.models;

import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

/**
 * The "userInfo" part of the logout response: the same user record the login responses carry
 * under that key (LoyaltyUserResponse).
 */
public class LogoutResponse extends UserVerifiedModel {
}
