/* Stand-in for the IM client's shared-location states (an IM service is not rebuilt here). */
package io.rong.imlib.location;

public class RealTimeLocationConstant {

    public enum RealTimeLocationStatus {
        RC_REAL_TIME_LOCATION_STATUS_IDLE
    }

    public enum RealTimeLocationErrorCode {
        RC_REAL_TIME_LOCATION_NOT_INIT
    }
}
