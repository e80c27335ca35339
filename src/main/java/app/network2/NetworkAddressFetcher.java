package app.network2;

import app.network.cards.NetworkCardsRepository;
import td.a_2;

/**
 * Holds one NetworkCardsRepository, fixed at construction and never replaced.
 */
public final class NetworkAddressFetcher {

  public final NetworkCardsRepository networkAddressRepo;

  public NetworkAddressFetcher(NetworkCardsRepository networkCardsRepository) {
    a_2.p(networkCardsRepository, "networkAddressRepo");
    this.networkAddressRepo = networkCardsRepository;
  }
}
