/*
 * Copies the name, mobile, email, brand id, brand user id and user id from a user-details response
 * into a new UserVerifiedModel.
 */
package teldevik.com.tap.orderonline.mappers;

import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

public class UserDetailsToUserVerifiedMapper {
    public static UserVerifiedModel convert(UserDetailsResponseModel userDetailsResponseModel) {
        UserVerifiedModel userVerifiedModel=new UserVerifiedModel();
        // A null response yields an empty model rather than null, so callers always receive an
        // object.
        if(userDetailsResponseModel != null){
            userVerifiedModel.setUserFullName(userDetailsResponseModel.getFullName());
            userVerifiedModel.setUserMobile(userDetailsResponseModel.getPrimaryMobile());
            userVerifiedModel.setUserEmail(userDetailsResponseModel.getPrimaryEmail());
            userVerifiedModel.setBrandId(userDetailsResponseModel.getBrandId());
            userVerifiedModel.setBrandUserId(userDetailsResponseModel.getBrandUserId());
            userVerifiedModel.setUserId(userDetailsResponseModel.getUserId());
        }
        return userVerifiedModel;
    }
}
