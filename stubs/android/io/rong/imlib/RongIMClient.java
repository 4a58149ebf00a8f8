/* Stand-in for the IM client's callbacks (an IM service is not rebuilt here). */
package io.rong.imlib;

import io.rong.imlib.location.RealTimeLocationConstant;

public class RongIMClient {

    /**
     * ErrorCode holds only UNKNOWN in this stub, while the IM client's own enum lists many
     * distinct error codes.
     */
    public enum ErrorCode {
        UNKNOWN
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface RealTimeLocationListener {
        void onStatusChange(RealTimeLocationConstant.RealTimeLocationStatus status);

        void onReceiveLocation(double latitude, double longitude, String userId);

        void onParticipantsJoin(String userId);

        void onParticipantsQuit(String userId);

        void onError(RealTimeLocationConstant.RealTimeLocationErrorCode errorCode);
    }
}
