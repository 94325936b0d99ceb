/*
 * Gson model for the home-screen payload: the JSON array "homescreen" maps to a list of
 * BannerModel entries, left null when the key is absent.
 */
package teldevik.com.tap.home.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeScreenResponseModel {
    @SerializedName("homescreen")
    @Expose
    public List<BannerModel> homeScreen;

    /**
     * @return The homeScreen
     */
    public List<BannerModel> getHomeScreen() {
        return homeScreen;
    }

    /**
     * @param homeScreen The homeScreen
     */
    public void setHomeScreen(List<BannerModel> homeScreen) {
        this.homeScreen = homeScreen;
    }
}
