package teldevik.com.tap;

import org.junit.Test;

import teldevik.com.tap.orderonline.activities.HomeActivity;

public class AppStartTest extends AppTestBase {

    @Test
    public void startShowsHome() {
        HomeActivity home = launch();
        System.out.println("FIRST SCREEN: " + visibleTexts(home));
    }
}
