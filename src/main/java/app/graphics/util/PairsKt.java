/*
 * Calls operation once per pair, in list order, passing the pair's first and second values as its
 * two arguments and discarding the result.
 */
package app.graphics.util;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class PairsKt {
    public static final <T, H> void forEachPair(List<? extends Pair<? extends T, ? extends H>> receiver, Function2<? super T, ? super H, ? extends Object> operation) {
        for (Pair<? extends T, ? extends H> item : receiver) {
            operation.invoke(item.getFirst(), item.getSecond());
        }
    }
}
