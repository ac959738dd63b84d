/*
 * Acts as a value key built from an Api, its options and a tag. equals compares the three fields
 * pairwise with null-tolerant equality. The hash is computed once in the constructor from the same
 * three values, so any two equal keys report the same hash.
 */
package app.task;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends ApiOptions> {

    public final Api<O> api;
    public final ApiOptions client;
    public final String tag;
    public final int hash;

    public ApiKey(Api api, ApiOptions client, String tag) {
        this.api = api;
        this.client = client;
        this.tag = tag;

        this.hash = Arrays.hashCode(new Object[]{ api, client, tag });
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null)
            return false;
        if (o == this)
            return true;
        if (!(o instanceof ApiKey))
            return false;

        ApiKey other = (ApiKey) o;
        return Objects.equal(this.api, other.api) && Objects.equal(this.client, other.client) && Objects.equal(this.tag, other.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
