package simply.learn.model;

import java.util.Comparator;

/**
 * Orders categories by their order value.
 */
class CategoryOrderComparator implements Comparator<Category> {
    @Override
    public int compare(Category first, Category second) {
        return Integer.compare(first.getOrder(), second.getOrder());
    }
}
