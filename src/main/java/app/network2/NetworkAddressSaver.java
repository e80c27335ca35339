package app.network2;

import app.network.cards.NetworkCardsRepository;
import td.a_2;

/**
 * Stores only the given repository; no other state is held.
 */
public final class NetworkAddressSaver {

  public final NetworkCardsRepository networkAddressRepo;

  public NetworkAddressSaver(NetworkCardsRepository networkCardsRepository) {
    a_2.p(networkCardsRepository, "networkAddressRepo");
    this.networkAddressRepo = networkCardsRepository;
  }
}
