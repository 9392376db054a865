package com.hantian2018.hantianapp;

/**
 * The phone's brand, set once at start by MyApplication; it picks the push SDK.
 */
public class PhoneBrand {
	public enum EPhoneBrand {
		xiaomi, huawei, oppo, vivo, other
	}

	private static final PhoneBrand instance = new PhoneBrand();
	private EPhoneBrand brand = EPhoneBrand.other;

	private PhoneBrand() {
	}

	public static PhoneBrand getInstance() {
		return instance;
	}

	public EPhoneBrand getBrand() {
		return brand;
	}

	public void setBrand(EPhoneBrand brand) {
		this.brand = brand;
	}
}
