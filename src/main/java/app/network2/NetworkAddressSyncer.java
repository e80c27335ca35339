package app.network2;

import app.network.cards.NetworkCardsRepository;
import td.a_2;

/**
 * Keeps the repository passed in; the final field cannot be reassigned later.
 */
public final class NetworkAddressSyncer {

  public final NetworkCardsRepository networkAddressRepo;

  public NetworkAddressSyncer(NetworkCardsRepository networkCardsRepository) {
    a_2.p(networkCardsRepository, "networkAddressRepo");
    this.networkAddressRepo = networkCardsRepository;
  }
}
