/*
 * Sets the manager field of a SearchCityPresenter from a Provider, and this is how the presenter's
 * inject call supplies its OrderOnlineManager. injectMembers rejects a null presenter with
 * NullPointerException, while injectManager makes the same assignment without that check. Each
 * call asks the provider for the value again.
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

public final class SearchCityPresenter_MembersInjector
    implements MembersInjector<SearchCityPresenter> {
  private final Provider<OrderOnlineManager> managerProvider;

  public SearchCityPresenter_MembersInjector(Provider<OrderOnlineManager> managerProvider) {
    // This check only runs when assertions are enabled, so otherwise a null provider is accepted
    // here.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SearchCityPresenter> create(
      Provider<OrderOnlineManager> managerProvider) {
    return new SearchCityPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SearchCityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static void injectManager(
      SearchCityPresenter instance, Provider<OrderOnlineManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
