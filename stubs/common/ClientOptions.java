// Stand-in for play-services-base's com.google.android.gms.common.api.Api.ApiOptions (play-services-base
// is not on the class path): the options an API client is built with.
package common;

public interface ClientOptions {
}
