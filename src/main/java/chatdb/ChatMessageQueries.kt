/*
 * Queries the Realm database for sent message records and chat message ids; the lookup by id also
 * deletes the record it finds.
 */
package chatdb

import io.realm.kotlin.Realm
import io.realm.kotlin.query.Sort
import ru.telvotia.esys.shared.chat.db.dto.ChatMessageDbDto
import ru.telvotia.esys.shared.chat.db.dto.SentMessageDbDto

class ChatMessageQueries @JvmOverloads constructor(@JvmField val realm: Realm, @JvmField val kind: Int = 0) {
    /**
     * The match is found outside the transaction, so it must be re-fetched with findLatest inside
     * realm.write before delete; with no match the write changes nothing.
     */
    suspend fun findSentMessageById(id: String): Any? {
        val results = realm.query(SentMessageDbDto::class, "id = $0", id).find()
        val existing = results.firstOrNull()
        return realm.write { existing?.let { findLatest(it) }?.let { delete(it) } }
    }

    /**
     * Sorting by id descending makes the first result the highest id; the result is null when
     * there are no records.
     */
    fun findLatestChatMessageId(): Long? {
        val query = realm.query(ChatMessageDbDto::class, "TRUEPREDICATE").sort("id", Sort.DESCENDING)
        val latest = query.first().find()
        return latest?.id
    }

    /** The database, under the name the profile's saver reads. */
    val storage: Realm get() = realm

    /**
     * Returns only the records whose wasSent is false, gathered into a List by map.
     */
    fun listSentMessages(): List<SentMessageDbDto> {
        val results = realm.query(SentMessageDbDto::class, "wasSent = $0", false)
            .find()
        return results.map { it }
    }
}
