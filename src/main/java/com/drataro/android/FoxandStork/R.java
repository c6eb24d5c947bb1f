package com.drataro.android.FoxandStork;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int img01=0x7f020002;
        public static final int img02=0x7f020003;
        public static final int img03=0x7f020004;
        public static final int img04=0x7f020005;
        public static final int tts_01=0x7f020006;
        public static final int tts_02=0x7f020007;
        public static final int tts_03=0x7f020008;
        public static final int tts_04=0x7f020009;
        public static final int tts_05=0x7f02000a;
        public static final int tts_06=0x7f02000b;
        public static final int tts_07=0x7f02000c;
        public static final int tts_08=0x7f02000d;
        public static final int tts_09=0x7f02000e;
    }
    public static final class id {
        public static final int advLinear=0x7f070001;
        public static final int backgrd=0x7f070000;
        public static final int befBtn=0x7f070008;
        public static final int imageViewHorizontalScroll=0x7f07000c;
        public static final int nextBtn=0x7f07000a;
        public static final int settBtn=0x7f07000b;
        public static final int speakBtn=0x7f070009;
        public static final int txtView01=0x7f070002;
        public static final int txtView02=0x7f070003;
        public static final int txtView03=0x7f070004;
        public static final int txtView04=0x7f070005;
        public static final int txtView05=0x7f070006;
        public static final int txtView06=0x7f070007;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int setting=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
