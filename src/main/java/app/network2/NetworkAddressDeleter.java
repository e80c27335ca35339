package app.network2;

import app.network.cards.NetworkCardsRepository;
import td.a_2;

/**
 * Carries just the repository handed to its constructor, final for its lifetime.
 */
public final class NetworkAddressDeleter {

  public final NetworkCardsRepository networkAddressRepo;

  public NetworkAddressDeleter(NetworkCardsRepository networkCardsRepository) {
    a_2.p(networkCardsRepository, "networkAddressRepo");
    this.networkAddressRepo = networkCardsRepository;
  }
}
