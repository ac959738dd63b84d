/*
 * Exercises two custom Observable operators. ObservableCount emits one Long count when the source
 * completes, or only the error if the source fails. ObservableFilter passes items while the
 * predicate holds and completes at the first item that fails it.
 */
package app.rx.operators;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RxOperatorsTest {
    @Test
    public void countEmitsTheNumberOfItemsOnCompletion() {
        new ObservableCount<>(Observable.just("a", "b", "c")).test().assertResult(3L);
        new ObservableCount<>(Observable.empty()).test().assertResult(0L);
        // The same count through fuseToObservable must give the same result.
        new ObservableCount<>(Observable.just(1, 2)).fuseToObservable().test().assertResult(2L);
    }

    @Test
    public void countPassesAnErrorOnWithoutACount() {
        IOException failure = new IOException("down");
        new ObservableCount<>(Observable.just(1).concatWith(Observable.error(failure))).test().assertNoValues().assertError(failure);
    }

    @Test
    public void filterStopsAtTheFirstFailingItem() {
        // 5 fails the predicate, so the stream completes there, and the 3 after it is dropped even
        // though it would pass.
        new ObservableFilter<Integer>(Observable.just(1, 2, 5, 3), x -> (Integer) x < 4).test().assertResult(1, 2);
    }

    @Test
    public void filterTurnsAPredicateFailureIntoAnError() {
        IllegalStateException failure = new IllegalStateException("bad item");
        new ObservableFilter<Integer>(Observable.just(1, 2, 3), x -> {
            if ((Integer) x == 2) {
                throw failure;
            }
            return true;
        }).test().assertValues(1).assertError(failure);
    }
}
