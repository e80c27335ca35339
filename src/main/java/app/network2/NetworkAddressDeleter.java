/*
 * Stores one NetworkCardsRepository in a public final field and defines no other behavior; the
 * constructor throws on null.
 */
package app.network2;

import app.network.cards.NetworkCardsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkAddressDeleter {

  public final NetworkCardsRepository networkAddressRepo;

  public NetworkAddressDeleter(NetworkCardsRepository networkCardsRepository) {
    Intrinsics.checkNotNullParameter(networkCardsRepository, "networkAddressRepo");
    this.networkAddressRepo = networkCardsRepository;
  }
}
