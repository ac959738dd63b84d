package app.supervision;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument result handler that CallbackDispatcher kinds 22, 24 and 26 pass their value to.
 */
public interface SupervisionActionHandler extends Function1 {
}
