/*
 * Declares no members, so JSON mapped into it keeps nothing.
 */
package np.com.ebps.feature.shared.model.response;

public final class Token {
}
