package com.dravano.allgameinghub.native_temp;

/**
 * The look of a TemplateView; its Builder's defaults are the only style the app uses.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
