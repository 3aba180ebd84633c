/*
 * Copies pagination between the network model and the stored RealmLinkedList in both directions:
 * the count is carried over, and each of the four links (prev, next, first, last) goes through a
 * private overload that turns a link's rel and href into a stored relation and link, or back. Null
 * passes through as null at both levels, so a missing page or a missing link stays missing.
 */
package unnamed;

import javax.inject.Inject;

import mobile.santander.de.smartsign.data.datasources.network.models.ApiResponseTransactions;

/**
 * Converts between the pagination of an API response and the one kept in the local store.
 */
public final class PaginationMapper {
    @Inject
    public PaginationMapper() {
    }

    public RealmLinkedList unmap(ApiResponseTransactions.Pagination pagination) {
        if (pagination == null) {
            return null;
        }
        RealmLinkedList stored = new RealmLinkedList();
        stored.count = pagination.getCount();
        // Each link is converted on its own; a null link leaves only that field null while the
        // others are still filled.
        stored.prev = unmap(pagination.getPrev());
        stored.next = unmap(pagination.getNext());
        stored.first = unmap(pagination.getFirst());
        stored.last = unmap(pagination.getLast());
        return stored;
    }

    public ApiResponseTransactions.Pagination map(RealmLinkedList stored) {
        if (stored == null) {
            return null;
        }
        // Arguments go in the order count, prev, next, first, last, matching the fields unmap
        // fills.
        return new ApiResponseTransactions.Pagination(stored.count, map(stored.prev), map(stored.next), map(stored.first), map(stored.last));
    }

    private static RealmRelationLink unmap(ApiResponseTransactions.Pagination.Links links) {
        if (links == null) {
            return null;
        }
        RealmRelationLink link = new RealmRelationLink();
        link.relation = links.getRel();
        link.link = links.getHref();
        return link;
    }

    private static ApiResponseTransactions.Pagination.Links map(RealmRelationLink link) {
        return link == null ? null : new ApiResponseTransactions.Pagination.Links(link.relation, link.link);
    }
}
