/* Stand-in for the IM kit's input extensions (an IM service is not rebuilt here). */
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public abstract class InputProvider {

    public abstract static class ExtendProvider extends InputProvider {

        public ExtendProvider(RongContext context) {
        }
    }
}
