package com.torlaria.platform.android;

import java.util.HashMap;
import java.util.Map;

/**
 * 语言映射类
 */
public class BeldelinLangsMap {
	private static BeldelinLangsMap langsMap;
	private static Map<String, String> langs = new HashMap<String, String>();
	
	private BeldelinLangsMap() {
		initVietnamese();
		initChinese();
		initThai();
		initPortuguese();
		initKorean();
		initJapanese();
		initItalian();
		initBahasa();
		initGerman();
		initFrench();
		initRussian();
		initEnglish();//国际默认语言
		initArabic();
		initSpanish();
		initOhter();
	}
	
	public static BeldelinLangsMap getInstance() {
		if(langsMap == null) {
			langsMap = new BeldelinLangsMap();
		}
		return langsMap;
	}
	
	//设置语言映射。未知语言则返回默认语言英语
	public String getBeldelinLangCode(String langCode) {
		return langs.containsKey(langCode) ? langs.get(langCode) : "en";
	}
	
	//越南的语言
	private void initVietnamese() {
		langs.put("vi", "vi");//越南语
		langs.put("vn", "vi");
	}
	
	//中文
	private void initChinese() {
		langs.put("zh", "zh-tw");//繁体中文
		langs.put("tw", "zh-tw");
		langs.put("zh-tw", "zh-tw");
		langs.put("zh-cn", "zh-cn");//简体中文
		langs.put("cn", "cn");
	}
	
	//泰国的语言
	private void initThai() {
		langs.put("th", "th");//泰国语
	}
	
	//葡萄牙语
	private void initPortuguese() {
		langs.put("pt", "pt");//葡萄牙语
		langs.put("gl", "pt");//加利西亚语
	}
	
	//韩语
	private void initKorean() {
		langs.put("ko", "ko");//韩语
		langs.put("kr", "ko");
	}
	
	//日语
	private void initJapanese() {
		langs.put("ja", "ja");//日语
		langs.put("jp", "ja");
	}

	//意大利语
	private void initItalian() {
		langs.put("it", "it");//意大利语
		langs.put("la", "it");//拉丁语
	}
	
	//印尼语
	private void initBahasa() {
		langs.put("id", "id");//马来/印尼语
		langs.put("jw", "id");
		langs.put("in", "id");
	}
	
	//德语
	private void initGerman() {
		langs.put("de", "de");//德语
		langs.put("yi", "de");
		langs.put("ji", "de");
	}
	
	//法语
	private void initFrench() {
		langs.put("fr", "fr");//法国
		langs.put("el", "fr");
		langs.put("ht", "fr");
		langs.put("mg", "fr");
	}
	
	//俄语
	private void initRussian() {
		langs.put("hy", "ru");//亚美尼亚语
		langs.put("az", "ru");//阿塞拜疆
		langs.put("be", "ru");//白俄罗斯语
		langs.put("ka", "ru");//格鲁吉亚语
		langs.put("kk", "ru");//哈萨克
		langs.put("lv", "ru");//拉脱维亚语
		langs.put("lt", "ru");//立陶宛语
		langs.put("mn", "ru");//蒙古语
		langs.put("ru", "ru");//俄语
		langs.put("tg", "ru");//塔吉克
		langs.put("uk", "ru");//乌克兰
		langs.put("uz", "ru");//乌兹别克
	}
	
	//英语
	private void initEnglish() {
	}
	
	//阿拉伯语
	private void initArabic() {
		langs.put("ar", "ar");//阿拉伯语
		langs.put("fa", "ar");//波斯语
		langs.put("so", "ar");//索马里语
		langs.put("su", "ar");//巽他语
	}
	
	//西班牙语
	private void initSpanish() {
		langs.put("eu", "es");//巴斯克
		langs.put("ca", "es");//加泰罗尼亚语
		langs.put("es", "es");//西班牙
	}
	
	//其他扩展语言
	private void initOhter() {
		langs.put("tr", "tr");//土耳其
		langs.put("nl", "nl");//荷兰
		langs.put("pl", "pl");//波兰
	}
}
