// Stand-in for androidx.core.location.LocationListenerCompat: it exists only in androidx.core 1.7.0
// and later, whose resources aapt 1 can't read; the build serves core 1.6.0. A LocationListener.
package androidx.core.location;

import android.location.LocationListener;

public interface LocationListenerCompat extends LocationListener {
}
