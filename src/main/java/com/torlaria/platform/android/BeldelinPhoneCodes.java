/*
 * Maps a region key to an array of strings, each a flag emoji joined to a dialling code. A lazily
 * created singleton owns one static list. getPhonecodes picks a builder method by key; that
 * builder clears the list, refills it, and formateLs copies it into a new String array. Several
 * keys share one builder and many builders only forward to another, so editing one list changes
 * every key routed to it. Because the list is overwritten on every call, a result lives only in
 * the returned array, not in the list.
 */
package com.torlaria.platform.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no state of their own; the data lives in the two static fields, so every
 * reference obtained through getInstance works on the same list.
 */
public class BeldelinPhoneCodes {

    /**
     * Set on the first getInstance call and reused afterwards; null until then.
     */
    private static BeldelinPhoneCodes instance = null;
    /**
     * Scratch list written by all builders and declared as a raw List, which is why formateLs
     * needs a cast. It is null until the constructor runs, but getPhonecodes is reachable only
     * through an instance, so the builders never see it null.
     */
    private static List codes = null;

    /**
     * Private so that getInstance is the only way to construct; each run would replace the static
     * list, and the null check in getInstance limits that to once.
     */
    private BeldelinPhoneCodes(){
        codes = new ArrayList();
    }

    /**
     * Lazy creation with a plain null check: the first call builds the object and its list, and
     * later calls return that same object.
     */
    public static BeldelinPhoneCodes getInstance(){
        if(null == instance){
            instance = new BeldelinPhoneCodes();
        }
        return instance;
    }

    /**
     * Compares the key with equals against literal strings, so matching is exact and
     * case-sensitive, and a null key matches nothing and falls to the final branch. For example
     * "eu-tr" reaches initPhoneCodesTr and yields 48 entries, while "xx" or null yields the
     * one-entry default list. Each key appears once in the chain, so branch order does not change
     * which builder runs.
     */
    public String[] getPhonecodes(String region){
        if("th".equals(region)){
            return this.initPhoneCodesTh();
        }else if("test-en".equals(region)){
            return this.initPhoneCodesTestEn();
        }else if("test".equals(region)){
            return this.initPhoneCodes();
        }else if("test-sgp".equals(region)){
            return this.initPhoneCodesWorldSgp();
        }else if("tw".equals(region)){
            return this.initPhoneCodesTw();
        }else if("my".equals(region)){
            return this.initPhoneCodesMy();
        }else if ("my_en".equals(region) || "my-en".equals(region)) {
            return this.initPhoneCodesMyEn();
        }else if("jp".equals(region) || "jp2".equals(region)){
            return this.initPhoneCodesJp();
        }else if("cn".equals(region) || "cn-supercell".equals(region)){
            return this.initPhoneCodes();
        }else if("th2".equals(region) || "th-en".equals(region)){
            return this.initPhoneCodesThEn();
        }else if("id".equals(region)){
            return this.initPhoneCodesId();
        }else if("id-en".equals(region)){
            return this.initPhoneCodesIdEn();
        }else if("vn".equals(region) || "vn-mplay8".equals(region)){
            return this.initPhoneCodesVn();
        }else if("vn2".equals(region) || "vn-monghiepkhach".equals(region)){
            return this.initPhoneCodesVn();
        }else if("vn3".equals(region) || "vn-mobilegame".equals(region)){
            return this.initPhoneCodesVn();
        }else if("kr".equals(region)){
            return this.initPhoneCodesKr();
        }else if("ru".equals(region)){
            return this.initPhoneCodesRu();
        }else if("eu".equals(region) || "eu-en".equals(region)){
            return this.initPhoneCodesEuEn();
        }else if("de".equals(region) || "eu-de".equals(region)){
            return this.initPhoneCodesDe();
        }else if("fr".equals(region) || "eu-fr".equals(region)){
            return this.initPhoneCodesFr();
        }else if("it".equals(region) || "eu-it".equals(region)){
            return this.initPhoneCodesIt();
        }else if("tr".equals(region) || "eu-tr".equals(region)){
            return this.initPhoneCodesTr();
        }else if("pt".equals(region) || "eu-pt".equals(region)){
            return this.initPhoneCodesPt();
        }else if("pl".equals(region)){
            return this.initPhoneCodesPl();
        }else if("es".equals(region)){
            return this.initPhoneCodesEs();
        }else if("br".equals(region)){
            return this.initPhoneCodesBr();
        }else if("world-tw".equals(region)){
            return this.initPhoneCodesTw();
        }else if("world-kr".equals(region)){
            return this.initPhoneCodesKr();
        }else if("world-jp".equals(region)){
            return this.initPhoneCodesJp();
        }else if("world-ru".equals(region)){
            return this.initPhoneCodesWorldRu();
        }else if("world-eu".equals(region)){
            return this.initPhoneCodesWorldEu();
        }else if("world-sgp".equals(region)){
            return this.initPhoneCodesWorldSgp();
        }else if("world-br".equals(region)){
            return this.initPhoneCodesWorldBr();
        }else if("world-us".equals(region)){
            return this.initPhoneCodesWorldUs();
        }else{
            // Any key not listed above, null included, gets the same single-entry list as "cn" and
            // "test".
            return this.initPhoneCodes();
        }

    }

    /**
     * Exactly one entry. Like every builder it clears first, so nothing from an earlier call
     * survives into this array.
     */
    private String[] initPhoneCodes() {
        codes.clear();
        codes.add("🇨🇳"+ "+86");
        return this.formateLs();
    }

    /**
     * This list is also served for th, th2/th-en, id, id-en, my, my_en/my-en, all vn keys and
     * test-en. It has 11 entries, and entry order is array order.
     */
    private String[] initPhoneCodesTh() {
        codes.clear();
        codes.add("🇲🇾"+ "+60");
        codes.add("🇦🇺"+ "+61");
        codes.add("🇮🇩"+ "+62");
        codes.add("🇵🇭"+ "+63");
        codes.add("🇳🇿"+ "+64");
        codes.add("🇸🇬"+ "+65");
        codes.add("🇹🇭"+ "+66");
        codes.add("🇻🇳"+ "+84");
        codes.add("🇲🇲"+ "+95");
        codes.add("🇰🇭"+ "+855");
        codes.add("🇧🇳"+ "+673");

        return this.formateLs();
    }

    private String[] initPhoneCodesvnMobilegame() {
        return this.initPhoneCodesTh() ;
    }

    private String[] initPhoneCodesId() {
        return this.initPhoneCodesTh() ;
    }


    private String[] initPhoneCodesIdEn() {
        return this.initPhoneCodesTh() ;
    }

    private String[] initPhoneCodesThEn() {
        return this.initPhoneCodesTh() ;
    }

    private String[] initPhoneCodesMy() {
        return this.initPhoneCodesTh() ;
    }

    private String[] initPhoneCodesMyEn() {
        return this.initPhoneCodesTh() ;
    }

    private String[] initPhoneCodesVn() {
        return this.initPhoneCodesTh() ;
    }

    /**
     * Served for eu/eu-en, de, fr, it, pt, es and world-eu, and is the base of the tr and pl lists.
     * It has 47 entries, and array order follows insertion order.
     */
    private String[] initPhoneCodesWorldEu() {
        // Clearing here also serves initPhoneCodesTr and initPhoneCodesPl, which depend on this
        // call to reset the list before they append their extra entry.
        codes.clear();
        codes.add("🇱🇺"+"+352");
        codes.add("🇨🇭"+ "+41");
        codes.add("🇳🇴"+"+47");
        codes.add("🇮🇪"+"+353");
        codes.add("🇮🇸"+ "+354");
        codes.add("🇩🇰"+"+45");
        codes.add("🇸🇪"+"+46");
        codes.add("🇳🇱"+"+31");
        codes.add("🇦🇹"+"+43");
        codes.add("🇫🇮"+"+358");
        codes.add("🇩🇪"+"+49");
        codes.add("🇧🇪"+"+32");
        codes.add("🇫🇷"+"+33");
        codes.add("🇮🇹"+"+39");
        codes.add("🇪🇸"+"+34");
        codes.add("🇬🇷"+"+30");
        codes.add("🇵🇹"+"+351");
        codes.add("🇱🇮"+"+423");
        codes.add("🇧🇼"+"+267");
        codes.add("🇿🇦"+"+27");
        codes.add("🇦🇴"+"+244");
        codes.add("🇸🇿"+"+268");
        codes.add("🇳🇬"+"+234");
        codes.add("🇨🇬"+"+242");
        codes.add("🇬🇭"+"+233");
        codes.add("🇸🇳"+"+221");
        codes.add("🇲🇱"+"+223");
        codes.add("🇧🇯"+"+229");
        codes.add("🇬🇼"+"+245");
        codes.add("🇧🇫"+"+226");
        codes.add("🇸🇱"+"+232");
        codes.add("🇱🇷"+"+231");
        codes.add("🇳🇪"+"+227");
        codes.add("🇲🇿"+"+258");
        codes.add("🇲🇬"+"+261");
        codes.add("🇹🇬"+"+228");
        codes.add("🇬🇦"+"+241");
        codes.add("🇨🇲"+"+237");
        codes.add("🇷🇼"+"+250");
        codes.add("🇿🇲"+"+260");
        codes.add("🇿🇼"+"+263");
        codes.add("🇲🇼"+"+265");
        codes.add("🇲🇺"+"+230");
        codes.add("🇸🇨"+"+248");
        codes.add("🇹🇿"+"+255");
        codes.add("🇰🇪"+"+254");
        codes.add("🇺🇬"+"+256");

        return this.formateLs();

    }

    private String[] initPhoneCodesDe() {
        return this.initPhoneCodesWorldEu();
    }

    private String[] initPhoneCodesIt() {
        return this.initPhoneCodesWorldEu();
    }

    private String[] initPhoneCodesTr() {
        // The array returned here is discarded; the call matters because it leaves its 47 entries
        // in the shared list, so the append below makes 48 with the new entry at index 47.
        this.initPhoneCodesWorldEu();
        codes.add("🇹🇷"+"+90");
        // A second copy is required because the first array was taken before the append and does
        // not contain the added entry.
        return this.formateLs();
    }

    /**
     * Same pattern as initPhoneCodesTr: reset and fill through the base list, append one entry,
     * then copy again, giving 48 entries with the appended one last.
     */
    private String[] initPhoneCodesPl() {
        this.initPhoneCodesWorldEu();
        codes.add("🇵🇱"+"+48");
        return this.formateLs();
    }

    private String[] initPhoneCodesFr() {
        return this.initPhoneCodesWorldEu();
    }

    private String[] initPhoneCodesPt() {
        return this.initPhoneCodesWorldEu();
    }

    private String[] initPhoneCodesEs() {
        return this.initPhoneCodesWorldEu();
    }


    private String[] initPhoneCodesEuEn() {
        return this.initPhoneCodesWorldEu();
    }

    /**
     * Two entries that carry the same code; the list keeps duplicates, so both reach the array.
     * Only initPhoneCodesWorldUs calls this, for the "world-us" key.
     */
    private String[] initPhoneCodesEn() {
        codes.clear();
        codes.add("🇺🇸"+ "+1");
        codes.add("🇨🇦"+ "+1");
        return this.formateLs();

    }

    private String[] initPhoneCodesWorldUs() {
        return this.initPhoneCodesEn();
    }

    /**
     * 34 entries in insertion order, returned for both "br" and "world-br".
     */
    private String[] initPhoneCodesWorldBr() {
        codes.clear();
        codes.add("🇧🇷"+"+55");
        codes.add("🇲🇽"+ "+52");
        codes.add("🇨🇴"+"+57");
        codes.add("🇦🇷"+"+54");
        codes.add("🇵🇪"+ "+51");
        codes.add("🇻🇪"+"+58");
        codes.add("🇨🇱"+"+56");
        codes.add("🇬🇹"+"+502");
        codes.add("🇪🇨"+"+593");
        codes.add("🇧🇴"+"+591");
        codes.add("🇩🇴"+"+1849");
        codes.add("🇭🇳"+"+504");
        codes.add("🇵🇾"+"+595");
        codes.add("🇸🇻"+"+503");
        codes.add("🇳🇮"+"+505");
        codes.add("🇨🇷"+"+506");
        codes.add("🇵🇦"+"+507");
        codes.add("🇺🇾"+"+598");
        codes.add("🇨🇻"+"+238");
        codes.add("🇨🇺"+"+53");
        codes.add("🇭🇹"+"+509");
        codes.add("🇬🇫"+"+594");
        codes.add("🇯🇲"+"+1876");
        codes.add("🇹🇹"+"+1868");
        codes.add("🇧🇸"+"+1242");
        codes.add("🇬🇩"+"+1473");
        codes.add("🇦🇬"+"+1268");
        codes.add("🇧🇲"+"+1441");
        codes.add("🇰🇾"+"+1345");
        codes.add("🇻🇬"+"+1284");
        codes.add("🇦🇮"+"+1264");
        codes.add("🇲🇸"+"+1664");
        codes.add("🇦🇼"+"+297");
        codes.add("🇸🇷"+"+597");
        return this.formateLs();

    }

    private String[] initPhoneCodesBr() {
        return this.initPhoneCodesWorldBr();

    }



    /**
     * 40 entries, returned for "ru" and "world-ru". Two entries share the "+7" code under
     * different flags, and nothing here removes duplicates, so both are returned.
     */
    private String[] initPhoneCodesWorldRu() {
        codes.clear();
        codes.add("🇷🇺"+ "+7");
        codes.add("🇹🇷"+ "+90");
        codes.add("🇰🇿"+ "+7");
        codes.add("🇦🇿"+ "+994");
        codes.add("🇹🇲"+ "+993");
        codes.add("🇦🇲"+ "+374");
        codes.add("🇰🇬"+ "+996");
        codes.add("🇲🇳"+ "+976");
        codes.add("🇨🇾"+ "+357");
        codes.add("🇧🇾"+ "+375");
        codes.add("🇺🇦"+ "+380");
        codes.add("🇲🇩"+ "+373");
        codes.add("🇸🇮"+ "+386");
        codes.add("🇨🇿"+ "+420");
        codes.add("🇪🇪"+ "+372");
        codes.add("🇸🇰"+ "+421");
        codes.add("🇱🇹"+ "+370");
        codes.add("🇱🇻"+ "+371");
        codes.add("🇭🇺"+ "+36");
        codes.add("🇵🇱"+ "+48");
        codes.add("🇭🇷"+ "+385");
        codes.add("🇷🇴"+ "+40");
        codes.add("🇧🇬"+ "+359");
        codes.add("🇦🇱"+ "+355");
        codes.add("🇮🇱"+ "+972");
        codes.add("🇯🇴"+ "+962");
        codes.add("🇱🇧"+ "+961");
        codes.add("🇧🇭"+ "+973");
        codes.add("🇰🇼"+ "+965");
        codes.add("🇴🇲"+ "+968");
        codes.add("🇶🇦"+ "+974");
        codes.add("🇸🇦"+ "+966");
        codes.add("🇾🇪"+ "+967");
        codes.add("🇪🇬"+ "+20");
        codes.add("🇩🇿"+ "+213");
        codes.add("🇹🇩"+ "+235");
        codes.add("🇲🇷"+ "+222");
        codes.add("🇲🇦"+ "+212");
        codes.add("🇸🇩"+ "+249");
        codes.add("🇹🇳"+ "+216");
        return this.formateLs();

    }

    private String[] initPhoneCodesRu() {
        return this.initPhoneCodesWorldRu();
    }

    /**
     * 19 entries, shared by "world-sgp" and "test-sgp"; several codes also occur in the
     * initPhoneCodesTh list, but in a different order.
     */
    private String[] initPhoneCodesWorldSgp() {
        codes.clear();

        codes.add("🇮🇳"+ "+91");
        codes.add("🇵🇰"+"+92");
        codes.add("🇺🇿"+"+998");
        codes.add("🇳🇵"+"+977");
        codes.add("🇱🇰"+ "+94");
        codes.add("🇧🇹"+"+975");
        codes.add("🇧🇳"+"+673");
        codes.add("🇰🇭"+"+855");
        codes.add("🇲🇾"+"+60");
        codes.add("🇵🇭"+"+63");
        codes.add("🇸🇬"+"+65");
        codes.add("🇹🇭"+"+66");
        codes.add("🇧🇩"+"+880");
        codes.add("🇲🇲"+"+95");
        codes.add("🇦🇺"+"+61");
        codes.add("🇫🇯"+"+679");
        codes.add("🇳🇿"+"+64");
        codes.add("🇵🇬"+"+675");
        codes.add("🇫🇲"+"+691");
        return this.formateLs();
    }



    /**
     * Single entry, reached by "jp", "jp2" and "world-jp".
     */
    private String[] initPhoneCodesJp() {
        codes.clear();
        codes.add("🇯🇵"+ "+81");
        return this.formateLs();
    }

    /**
     * Three entries, reached by "tw" and "world-tw". These strings join the flag directly to the
     * digits with no plus sign, so the string format differs from most other lists here.
     */
    private String[] initPhoneCodesTw() {
        codes.clear();
        codes.add("🇹🇼"+"886");
        codes.add("🇭🇰"+"852");
        codes.add("🇲🇴"+"853");
        return this.formateLs();
    }

    /**
     * One entry in the same no-plus format as initPhoneCodesTw, returned for "kr" and "world-kr".
     */
    private String[] initPhoneCodesKr() {
        codes.clear();
        codes.add("🇰🇷"+"82");
        return this.formateLs();
    }

    private String[] initPhoneCodesTestEn() {
        return this.initPhoneCodesTh() ;
    }

    /**
     * Copies the current list into an array sized exactly to it, so toArray fills and returns that
     * new array and later calls cannot alter it. The cast is needed because on a raw List toArray
     * is typed as returning Object[]. An empty list would give a zero-length array, but every
     * builder adds at least one entry before calling this.
     */
    private String[] formateLs(){
        return (String[]) codes.toArray(new String[codes.size()]);
    }
}
