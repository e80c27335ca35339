/*
 * Keeps a single NetworkCardsRepository reference in a public final field; a null argument makes
 * construction throw.
 */
package app.network2;

import app.network.cards.NetworkCardsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkAddressFetcher {

  public final NetworkCardsRepository networkAddressRepo;

  public NetworkAddressFetcher(NetworkCardsRepository networkCardsRepository) {
    Intrinsics.checkNotNullParameter(networkCardsRepository, "networkAddressRepo");
    this.networkAddressRepo = networkCardsRepository;
  }
}
