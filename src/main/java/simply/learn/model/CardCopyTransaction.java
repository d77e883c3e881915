/*
 * Copies a Card's ease factor, interval, count and last review date onto the phrase's Realm
 * record, inside the transaction Realm provides.
 */
package simply.learn.model;

import io.realm.Realm;
import simply.learn.db.model.PhraseEntity;

class CardCopyTransaction implements Realm.Transaction {

    final Card card;

    CardCopyTransaction(Card card) {
        this.card = card;
    }

    @Override
    public void execute(Realm realm) {
        PhraseEntity record = card.phrase.getRealmPhrase(realm);
        record.setEFactor(card.easeFactor);
        record.setInterval(card.interval);
        record.setCount(card.reviewCount);

        // lastReviewDate must not be null. Joda's toDate gives the java.util.Date the record
        // stores.
        record.setLastReviewDate(card.lastReviewDate.toDate());
    }
}
