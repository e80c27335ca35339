/*
 * Wraps one NetworkCardsRepository as a public final field with no methods of its own, throwing if
 * that repository is null.
 */
package app.network2;

import app.network.cards.NetworkCardsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkAddressSaver {

  public final NetworkCardsRepository networkAddressRepo;

  public NetworkAddressSaver(NetworkCardsRepository networkCardsRepository) {
    Intrinsics.checkNotNullParameter(networkCardsRepository, "networkAddressRepo");
    this.networkAddressRepo = networkCardsRepository;
  }
}
