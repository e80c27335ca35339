/*
 * Holds a NetworkCardsRepository in a public final field and nothing else; passing null to the
 * constructor throws.
 */
package app.network2;

import app.network.cards.NetworkCardsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkAddressSyncer {

  public final NetworkCardsRepository networkAddressRepo;

  public NetworkAddressSyncer(NetworkCardsRepository networkCardsRepository) {
    Intrinsics.checkNotNullParameter(networkCardsRepository, "networkAddressRepo");
    this.networkAddressRepo = networkCardsRepository;
  }
}
