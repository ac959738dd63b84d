// Stand-in for play-services-base's com.google.android.gms.common.api.Api<O> (play-services-base is
// not on the class path): an API descriptor, typed by its options; only its type is used.
package api;

public final class ApiDescriptor<O> {
}
