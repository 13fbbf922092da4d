package com.torlaria.platform.android;

/**
 * LangTH is static, so it can be created without an outer BeldelinLang instance. Each getter it
 * overrides supplies the Thai text for that key in place of the base class's text.
 */
public class BeldelinLang {

    // Thai display strings for the login, registration, binding, password change and update screens.
    static class LangTH extends BeldelinLang {

        /**
         * The first five getters are public and the rest package-private. An override may not
         * narrow the access of the method it replaces, so these modifiers must stay at least as
         * wide as the ones in BeldelinLang.
         */
        @Override
        public String readed() {
            return "ท่านได้อ่านแล้ว";
        }

        @Override
        public String cancel() {
            return "ยกเลิก";
        }

        @Override
        public String ok() {
            return "ตกลง";
        }

        @Override
        public String loading() {
            return "กำลังโหลด...";
        }

        @Override
        public String notSupport() {
            return "อุปกรณ์นี้ไม่สามารถทำงานร่วมกับฟังก์ชั่นการสาธิตคุณพยายามเข้าสู่ระบบสมัคร";
        }

        @Override
        String cancelLogin() {
            return "ยกเลิกการล็อกอิน";
        }

        @Override
        String off() {
            return "ปิด";
        }

        @Override
        String closeLoginPage() {
            return "คุณแน่ใจหรือว่าต้องการที่จะยกเลิกการเข้าสู่ระบบ?";
        }

        @Override
        public String userCode() {
            return "รหัสยืนยัน";
        }

        @Override
        String needUserCode() {
            return "โปรดกรอกรหัสยืนยัน";
        }

        @Override
        String networkError() {
            return "การเชื่อมต่อเครือข่ายล้มเหลว";
        }

        @Override
        String loginSuccess() {
            return "ล็อกอินสำเร็จ";
        }

        @Override
        String loginTitle() {
            return "ไอดีล็อกอิน";
        }

        @Override
        String loginUname() {
            return "หมายเลขโทรศัพท์/อีเมล์/ชื่อไอดี";
        }

        /**
         * Service names stay in Latin script, unlike the other values in this class.
         */
        @Override
        String loginFacebook() {
            return "Facebook";
        }

        @Override
        String loginGoogleOld() {
            return "บัญชี Google ก่อนหน้า";
        }

        @Override
        String loginAccount() {
            return "";
        }

        @Override
        String loginMima() {
            return "";
        }

        @Override
        String loginButton() {
            return "ล็อกอิน";
        }

        @Override
        String loginFindPwd() {
            return "ลืมรหัสผ่าน?";
        }

        @Override
        String loginRegister() {
            return "สมัครไอดี";
        }

        @Override
        String retry() {
            return "ลองอีกครั้ง";
        }

        @Override
        String exit() {
            return "ออก";
        }

        @Override
        String getVersionFailed() {
            return "ได้รับข้อมูลแพทช์ล้มเหลว";
        }

        @Override
        String updateError() {
            return "อัพเดทล้มเหลว";
        }

        @Override
        String update() {
            return "อัพเดท";
        }

        @Override
        String checkVersion() {
            return "กำลังตรวจสอบแพทช์...";
        }

        @Override
        String versinUpdateNote() {
            return "แสดงอัพเดทแพทช์";
        }

        @Override
        String updateCancel() {
            return "ยกเลิกอัพเดท";
        }

        /**
         * This text is the same as loginRegister and loginOtherReg. Each is a separate override,
         * so a wording change has to be made in all three to keep them matching.
         */
        @Override
        String regTitle() {
            return "สมัครไอดี";
        }

        @Override
        String regPleaseAgree() {
            return "โปรดอ่านและยอมรับข้อตกลงการให้บริการและนโยบายความเป็นส่วนตัวก่อน";
        }

        @Override
        String regAgree() {
            return "อ่านและตกลง";
        }

        @Override
        String regBack() {
            return "ย้อนกลับ";
        }

        @Override
        String regAccount() {
            return "";
        }

        @Override
        String emailTips() {
            return "คำอธิบายการใช้บัญชีใหม่จะถูกส่งไปทางจดหมาย";
        }

        @Override
        String regMima() {
            return "";
        }

        @Override
        String regPwd() {
            return "โปรดใส่รหัสผ่าน";
        }

        @Override
        String regUname() {
            return "เลขโทรศัพท์/อีเมล์/ชื่อไอดี";
        }

        @Override
        String regOther() {
            return "";
        }

        @Override
        String regOtherHint() {
            return "E-mail(สามารถขอเปลี่ยนรหัสผ่านได้)";
        }

        /**
         * This text is the same as loginOtherAuto. Editing one leaves the other screen's text
         * unchanged.
         */
        @Override
        String loginAutoReg() {
            return "ทดลองเล่น";
        }

        @Override
        String regSubmit() {
            return "ยืนยันสมัคร";
        }

        @Override
        String loginOther() {
            return "ใช้ไอดีอื่นล็อกอิน:";
        }

        @Override
        String loginOtherLogin() {
            return "ล็อกอิน";
        }

        @Override
        String loginOtherAuto() {
            return "ทดลองเล่น";
        }

        @Override
        String loginOtherReg() {
            return "สมัครไอดี";
        }

        @Override
        String closePaymentPage() {
            return "ท่านยืนยันต้องการปิดหน้าเติมเงินหรือไม่？";
        }

        @Override
        String changeTitle() {
            return "แก้ไขรหัสผ่านไอดี";
        }

        @Override
        String changeOldPwdHint() {
            return "โปรดใส่รหัสผ่านเดิม";
        }

        @Override
        String changeNewPwdHint() {
            return "โปรดใส่รหัสผ่านใหม่";
        }

        @Override
        String changeNewPwdCheck() {
            return "โปรดยืนยันรหัสผ่าน";
        }

        @Override
        String changeSubmit() {
            return "ยืนยันการแก้ไข";
        }

        @Override
        String bindTitle() {
            return "ผูกมัดบัญชีทางการ";
        }

        @Override
        String bindUname() {
            return "อีเมล์";
        }

        @Override
        String bindWarning() {
            return "เมื่อล็อกอินอีกครั้ง ท่านต้องใช้บัญชีที่ทำการผูกมัดแล้วและรหัส";
        }

        @Override
        String changeCancel() {
            return "ยกเลิกแก้ไข";
        }

        @Override
        String loginChoose() {
            return "เลือกรูปแบบล็อกอิน";
        }

        /**
         * This is a service name left untranslated, the same as loginFacebook.
         */
        @Override
        String loginOtherYahoo() {
            return "Yahoo";
        }

        @Override
        String changeOldPwd() {
            return "";
        }

        @Override
        String changeNewPwd() {
            return "";
        }

        @Override
        String changeSuccess() {
            return "แก้ไขรหัสผ่านสำเร็จ";
        }

        @Override
        String changePwdError() {
            return "รหัสที่ใส่ทั้งสองครั้งไม่ตรงกัน";
        }

        /**
         * This text is the same as regPwd, and the two are edited independently.
         */
        @Override
        String loginPwd() {
            return "โปรดใส่รหัสผ่าน";
        }

        @Override
        String newBindTitle() {
            return "ผูกเบอร์";
        }

        @Override
        String newBindUsername() {
            return "ชื่อผู้ใช้:";
        }

        @Override
        String newBindPassword() {
            return "รหัส:";
        }

        @Override
        String newBindGetCode() {
            return "รับรหัส";
        }

        @Override
        String newBindNext() {
            return "ต่อไป";
        }

        /**
         * The trailing space is part of the returned value. Anything placed directly after this
         * label starts one space later.
         */
        @Override
        String newBindPhone() {
            return "เบอร์โทร: ";
        }

        /**
         * This text is the same as newBindPassword, and each override must be edited on its own.
         */
        @Override
        String newBindAuthCode() {
            return "รหัส:";
        }

        @Override
        String newBindNoticeOne() {
            return "เพื่อความปลอดภัยของบัญชีของท่าน โปรดทำการผูกเบอร์โดยเร็ว";
        }

        @Override
        String newBindNoticeTwo() {
            return "บัญชีของท่านคือบัญชีทดลองเล่น โปรดทำการผูกมัดแล้วทำการใช้บัญชีใหม่ในการล็อคอิน";
        }

        @Override
        String regTerms() {
            return "ข้อตกลงการให้บริการและนโยบายความเป็นส่วนตัว";
        }

        @Override
        String newBindPhoneToast() {
            return "โปรดกรอกหมายเลขโทรศัพท์ที่ถูกต้อง";
        }

        @Override
        String newBindAuthCodeHint() {
            return "กรอกรหัส";
        }

        @Override
        String newBindPhoneHint() {
            return "เบอร์โทร";
        }

        @Override
        String regPwdError() {
            return "รหัสไม่ถูกต้อง กรุณาใส่ตัวเลขหรืออักษร6-20ตัว";
        }
    }
}
