package com.zenmelix.u8;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class string {
		public static final int app_name = 0x7f040000;
	}

	public static final class drawable {
		public static final int icon = 0x7f020000;
		public static final int loading_img = 0x7f020001;
		public static final int skip = 0x7f020002;
	}

	public static final class attr {
	}

	public static final class anim {
		public static final int anim_alpha_in = 0x7f030000;
		public static final int anim_alpha_out = 0x7f030001;
	}
}
