/*
 * Final-field holder that pairs a ResourceStatus with optional data and an optional message, and
 * gives value-style equals, hashCode and toString over all three fields. The loading and success
 * factories leave the message null, so an ERROR value comes from one of the constructors.
 */
package app.resource;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    public final ResourceStatus status;
    public final T data;
    public final String message;

    /**
     * Status must be non-null and the Intrinsics check throws otherwise; data and message may be
     * null.
     */
    public Resource(ResourceStatus resourceStatus, T data, String message) {
        Intrinsics.checkNotNullParameter(resourceStatus, "status");
        this.status = resourceStatus;
        this.data = data;
        this.message = message;
    }

    /**
     * Same as the full constructor with a null message.
     */
    public Resource(ResourceStatus resourceStatus, T data) {
        this(resourceStatus, data, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(ResourceStatus.LOADING, data, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, null);
    }

    /**
     * The same reference returns true at once, and a null or non-Resource argument returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Resource) {
                Resource resource = (Resource) obj;
                // Status, data and message all decide equality.
                if (!Intrinsics.areEqual(this.status, resource.status) || !Intrinsics.areEqual(this.data, resource.data) || !Intrinsics.areEqual(this.message, resource.message)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        ResourceStatus resourceStatus = this.status;
        int i = 0;
        // Uses the 31-multiplier scheme with null fields counting as 0: status hash s, null data
        // and message hash m give (s*31+0)*31+m.
        int hashCode = (resourceStatus != null ? resourceStatus.hashCode() : 0) * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        String str = this.message;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Resource(status=");
        builder.append(this.status);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(")");
        return builder.toString();
    }
}
