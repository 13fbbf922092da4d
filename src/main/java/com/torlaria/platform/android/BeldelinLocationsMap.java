package com.torlaria.platform.android;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BeldelinLocationsMap {
	private static BeldelinLocationsMap locationsMap;
	private static Map<String, String> locations = new HashMap<String, String>();
	
	private BeldelinLocationsMap() {
		initUSLocation();
		initRULocation();
		initEULocation();
		initKRLocation();
		initSGPLocation();
		initJPLocation();
		initTWLocation();
		initBRLocation();
	}
	
	public static BeldelinLocationsMap getInstance() {
		if(locationsMap == null) {
			locationsMap = new BeldelinLocationsMap();
		}
		return locationsMap;
	}
	
	//设置国家映射。已是区域名则转小写返回，未知国家则返回默认的美国地区
	public String getBeldelinLocationCode(String countryName) {
		if (countryName.contains("world")) {
			return countryName.toLowerCase(Locale.US);
		} else {
			return locations.containsKey(countryName) ? locations.get(countryName) : "world-us";
		}
	}
	
	//美国区
	private void initUSLocation() {
		locations.put("US", "world-us");//美国和属地
		locations.put("HT", "world-us");//海地
		locations.put("BS", "world-us");//巴哈马
		locations.put("BM", "world-us");//百慕大
		locations.put("BZ", "world-us");//伯利兹
		locations.put("CU", "world-us");//古巴
		locations.put("HN", "world-us");//宏都拉斯
		locations.put("CA", "world-us");//加拿大
		locations.put("KY", "world-us");//开曼群岛
		locations.put("GT", "world-us");//危地马拉
		locations.put("JM", "world-us");//牙买加
		locations.put("VG", "world-us");//英属维尔京群岛
	}
	
	//俄罗斯区
	private void initRULocation() {
		locations.put("RU", "world-ru");//俄罗斯
		locations.put("EH", "world-ru");//西撒哈拉
		locations.put("AM", "world-ru");//亚美尼亚
		locations.put("AZ", "world-ru");//阿塞拜疆
		locations.put("BY", "world-ru");//白俄罗斯
		locations.put("GE", "world-ru");//格鲁吉亚
		locations.put("KZ", "world-ru");//哈萨克斯坦
		locations.put("MN", "world-ru");//蒙古
		locations.put("IR", "world-ru");//伊朗
		locations.put("TJ", "world-ru");//塔吉克斯坦
		locations.put("UZ", "world-ru");//乌兹别克斯坦
	}
	
	//欧洲等区
	private void initEULocation() {
		locations.put("AL", "world-eu");//阿尔巴尼亚
		locations.put("BA", "world-eu");//波斯尼亚和黑塞哥维那
		locations.put("BG", "world-eu");//保加利亚
		locations.put("CZ", "world-eu");//捷克
		locations.put("DK", "world-eu");//丹麦
		locations.put("EE", "world-eu");//爱沙尼亚
		locations.put("DE", "world-eu");//德国
		locations.put("ES", "world-eu");//西班牙
		locations.put("FI", "world-eu");//芬兰
		locations.put("FR", "world-eu");//法国
		locations.put("HR", "world-eu");//克罗地亚
		locations.put("GB", "world-eu");//英国
		locations.put("GR", "world-eu");//希腊
		locations.put("HU", "world-eu");//匈牙利
		locations.put("IL", "world-eu");//以色列
		locations.put("IS", "world-eu");//冰岛
		locations.put("IE", "world-eu");//爱尔兰
		locations.put("IT", "world-eu");//意大利
		locations.put("LV", "world-eu");//拉脱维亚
		locations.put("LT", "world-eu");//立陶宛
		locations.put("MK", "world-eu");//马其顿
		locations.put("MG", "world-eu");//马达加斯加
		locations.put("MT", "world-eu");//马耳他
		locations.put("MW", "world-eu");//马拉维
		locations.put("NL", "world-eu");//荷兰
		locations.put("NG", "world-eu");//尼日利亚
		locations.put("NO", "world-eu");//挪威
		locations.put("PL", "world-eu");//波兰
		locations.put("PT", "world-eu");//葡萄牙
		locations.put("RO", "world-eu");//罗马尼亚
		locations.put("RS", "world-eu");//塞尔维亚
		locations.put("SD", "world-eu");//苏丹
		locations.put("SK", "world-eu");//斯洛伐克
		locations.put("SI", "world-eu");//斯洛文尼亚
		locations.put("SE", "world-eu");//瑞典
		locations.put("SO", "world-eu");//索马里
		locations.put("TZ", "world-eu");//坦桑尼亚
		locations.put("TR", "world-eu");//土耳其
		locations.put("ZA", "world-eu");//南非
		locations.put("VA", "world-eu");//梵蒂冈
		locations.put("UA", "world-eu");//乌克兰
		locations.put("DZ", "world-eu");//阿尔及利亚
		locations.put("AE", "world-eu");//阿联酋
		locations.put("OM", "world-eu");//阿曼
		locations.put("OM", "world-eu");//阿曼
		locations.put("EG", "world-eu");//埃及
		locations.put("AO", "world-eu");//安哥拉
		locations.put("AT", "world-eu");//奥地利
		locations.put("BH", "world-eu");//巴林
		locations.put("BJ", "world-eu");//贝宁
		locations.put("BE", "world-eu");//比利时
		locations.put("BW", "world-eu");//博茨瓦纳
		locations.put("BF", "world-eu");//布基纳法索
		locations.put("TG", "world-eu");//多哥
		locations.put("GM", "world-eu");//冈比亚
		locations.put("CG", "world-eu");//刚果
		locations.put("BQ", "world-eu");//荷属加勒比区
		locations.put("GW", "world-eu");//几内亚比绍
		locations.put("GH", "world-eu");//加纳
		locations.put("GA", "world-eu");//加蓬
		locations.put("ZW", "world-eu");//津巴布韦
		locations.put("CM", "world-eu");//喀麦隆
		locations.put("QA", "world-eu");//卡塔尔
		locations.put("CI", "world-eu");//科特迪瓦
		locations.put("KW", "world-eu");//科威特
		locations.put("KE", "world-eu");//肯尼亚
		locations.put("LB", "world-eu");//黎巴嫩
		locations.put("LI", "world-eu");//列支敦士登
		locations.put("LR", "world-eu");//利比里亚
		locations.put("LU", "world-eu");//卢森堡
		locations.put("RW", "world-eu");//卢旺达
		locations.put("MU", "world-eu");//毛里求斯
		locations.put("MR", "world-eu");//毛里塔尼亚
		locations.put("MS", "world-eu");//蒙塞拉特岛
		locations.put("MD", "world-eu");//摩尔多瓦
		locations.put("MA", "world-eu");//摩洛哥
		locations.put("MZ", "world-eu");//莫桑比克
		locations.put("NA", "world-eu");//纳米比亚
		locations.put("NE", "world-eu");//尼日尔
		locations.put("CH", "world-eu");//瑞士
		locations.put("SL", "world-eu");//塞拉利昂
		locations.put("SN", "world-eu");//塞内加尔
		locations.put("CY", "world-eu");//塞浦路斯
		locations.put("SC", "world-eu");//塞舌尔
		locations.put("SA", "world-eu");//沙特阿拉伯
		locations.put("ST", "world-eu");//圣多美和普林西比
		locations.put("SZ", "world-eu");//斯威士兰
		locations.put("SZ", "world-eu");//斯威士兰
		locations.put("TN", "world-eu");//突尼西亚
		locations.put("UG", "world-eu");//乌干达
		locations.put("YE", "world-eu");//也门
		locations.put("JO", "world-eu");//约旦
		locations.put("TD", "world-eu");//乍得
		locations.put("ZM", "world-eu");//赞比亚
	}
	
	//韩国区
	private void initKRLocation() {
		locations.put("KR", "world-kr");//韩国
	}
	
	//东南亚,印度、新加坡区
	private void initSGPLocation() {
		locations.put("BD", "world-sgp");//孟加拉国
		locations.put("PH", "world-sgp");//菲律宾
		locations.put("MM", "world-sgp");//缅甸
		locations.put("ID", "world-sgp");//印尼
		locations.put("IN", "world-sgp");//印度
		locations.put("KH", "world-sgp");//柬埔寨
		locations.put("LA", "world-sgp");//老挝
		locations.put("MY", "world-sgp");//马来西亚
		locations.put("NZ", "world-sgp");//新西兰
		locations.put("NP", "world-sgp");//尼泊尔
		locations.put("PK", "world-sgp");//巴基斯坦
		locations.put("LK", "world-sgp");//斯里兰卡
		locations.put("TH", "world-sgp");//泰国
		locations.put("VN", "world-sgp");//越南
		locations.put("SG", "world-sgp");//新加坡
		locations.put("AU", "world-sgp");//澳大利亚
		locations.put("MO", "world-sgp");//澳门
		locations.put("PG", "world-sgp");//巴布亚新几内亚
		locations.put("BT", "world-sgp");//不丹
		locations.put("FJ", "world-sgp");//斐济
		locations.put("KG", "world-sgp");//吉尔吉斯斯坦
		locations.put("FM", "world-sgp");//密克罗尼西亚
		locations.put("PW", "world-sgp");//帕劳
		locations.put("SB", "world-sgp");//所罗门群岛
		locations.put("BN", "world-sgp");//文莱 
	}
	
	//日本区
	private void initJPLocation() {
		locations.put("JP", "world-jp");//日本
	}
	
	//台湾、中国、香港区
	private void initTWLocation() {
		locations.put("TW", "world-tw");//台湾
		locations.put("CN", "world-tw");//中国
		locations.put("HK", "world-tw");//香港
	}
	
	//南美等区
	private void initBRLocation() {
		locations.put("BR", "world-br");//巴西
		locations.put("AW", "world-br");//阿鲁巴岛
		locations.put("AI", "world-br");//安圭拉
		locations.put("AG", "world-br");//安提瓜和巴布达
		locations.put("BB", "world-br");//巴巴多斯
		locations.put("PY", "world-br");//巴拉圭
		locations.put("PA", "world-br");//巴拿马
		locations.put("BO", "world-br");//玻利维亚
		locations.put("DO", "world-br");//多米尼加共和国
		locations.put("DM", "world-br");//多米尼克
		locations.put("EC", "world-br");//厄瓜多尔
		locations.put("CV", "world-br");//佛得角
		locations.put("CO", "world-br");//哥伦比亚
		locations.put("CR", "world-br");//哥斯达黎加
		locations.put("GD", "world-br");//格林纳达
		locations.put("GF", "world-br");//法属圭亚那
		locations.put("PE", "world-br");//秘鲁
		locations.put("MX", "world-br");//墨西哥
		locations.put("NI", "world-br");//尼加拉瓜
		locations.put("KN", "world-br");//圣基茨和尼维斯
		locations.put("LC", "world-br");//圣卢西亚
		locations.put("VC", "world-br");//圣文森特和格林纳丁斯
		locations.put("SR", "world-br");//苏里南
		locations.put("TC", "world-br");//特克斯和凯科斯群岛
		locations.put("TT", "world-br");//特立尼达和多巴哥
		locations.put("VE", "world-br");//委内瑞拉
		locations.put("UY", "world-br");//乌拉圭
		locations.put("CL", "world-br");//智利
		locations.put("AR", "world-br");//阿根廷
	}
}
