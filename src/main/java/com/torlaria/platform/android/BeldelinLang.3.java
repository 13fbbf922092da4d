package com.torlaria.platform.android;

/**
 * Localized UI string tables. This file holds the nested Arabic table.
 */
public class BeldelinLang {

    /**
     * Arabic table. Each method here replaces the base class string, and any base method not
     * overridden still returns the base text. Being a static nested class, it needs no outer
     * BeldelinLang instance.
     */
    static class LangAR extends BeldelinLang {
    	
		@Override String accountBind() { return "ربط الحساب"; }
		@Override String accountChange() { return "تغير الحساب"; }
		@Override String accountChangePwd() { return "تغير كلمة السر"; }
		@Override String accountEnter() { return "يتم الدخول الى اللعبه"; }
		@Override String accountUname() { return "الحساب الحالي"; }
		@Override String bindCancel() { return "الغاء "; }
		@Override String bindCheck() { return "الرجاء ادخال كلمة السر "; }
		@Override String bindPwd() { return "الرجاء ادخال كلمة السر"; }
		@Override String bindPwdError() { return "عدم تطابق في كلمة السر "; }
		@Override String bindSubmit() { return "نعم"; }
		@Override String bindSuccess() { return "تم الربط بنجاح"; }
		@Override String bindTips() { return "تأكيد الربط"; }
		@Override String bindTitle() { return "ربط إلى حساب الرسمي"; }
		@Override String bindUname() { return "اكثر من حرف او بريد الكتروني"; }
		@Override String bindWarning() { return "استعمل الحساب الجديد لدخول عند مرة القادمة"; }
		@Override String changeCancel() { return "الغاء التغيير"; }
		@Override String changeNewPwdCheck() { return "الرجاء اعادة ادخال كلمة السر الجديدة"; }
		@Override String changeNewPwdHint() { return "الرجاء ادخال كلمة السر الجديده"; }
		@Override String changeOldPwdHint() { return "الرجاء ادخال كلمة السر الاصليه"; }
		/**
		 * This has the same text as bindPwdError, but it is a separate key, so the two messages
		 * can change independently.
		 */
		@Override String changePwdError() { return "عدم تطابق في كلمة السر "; }
		@Override String changeSubmit() { return "موافقة"; }
		@Override String changeSuccess() { return "تم تغير كلمة السر بنجاح"; }
		@Override String changeTitle() { return "تغير كلمة سر الحساب"; }
		/**
		 * The public overrides must stay at least as visible as the base methods they replace,
		 * because Java does not let an override narrow access.
		 */
		@Override public String cancel() { return "الغاء "; }
		@Override public String loading() { return "يتم التحميل"; }
		@Override String loginAutoReg() { return "الدخول كزائر"; }
		@Override String loginButton() { return "دخول"; }
		@Override String loginChoose() { return "اختيار طريقة الدخول"; }
		@Override String loginFacebook() { return "دخول عن طريق الفيس بوك"; }
		@Override String loginFindPwd() { return "نسيت كلمة المرور؟"; }
		@Override String loginGoogleOld() { return "حساب Google السابق"; }
		@Override String loginOther() { return "الدخول بحساب اخر"; }
		@Override String loginOtherAuto() { return "دخول كزائر"; }
		@Override String loginOtherLogin() { return "دخول"; }
		@Override String loginOtherReg() { return "تسجيل دخول"; }
		@Override String loginPwd() { return "كلمة المرور"; }
		@Override String loginRegister() { return "تسجيل دخول"; }
		@Override String loginSuccess() { return "نجاح الدخوا"; }
		@Override String loginTitle() { return "الدخول برقم الحساب"; }
		@Override String loginUname() { return "البريد الالكتروني"; }
		@Override public String notSupport() {
			return "هذا الجهاز غير متوافق مع هذه الوظيفه , الرجاء محاولة الدخول او تسجيل الدخول ";
		}
		@Override String emailTips() { return "ارسل التوجية إلى بريدك"; }
		@Override String exit() { return "خروج"; }
		@Override String off() { return "اغلاق"; }
		@Override String networkError() { return "خطاء في شبكة الاتصال"; }
		@Override String needUserCode() { return "من فضلك ادخل رمز التاكيد"; }
		@Override public String ok() { return "نعم"; }
		@Override public String readed() { return "قرأتn"; }
		@Override String regAgree() { return "قرأت وموافق"; }
		@Override String regBack() { return "رجوع"; }
		@Override String regOtherHint() { return "رقم الجوال"; }
		@Override String regPleaseAgree() { return "الرجاء القراءة ثم الموافقة على شروط الخدمات وسياسة الخصوصية"; }
		@Override String regPwd() { return "كلمة المرور"; }
		/**
		 * The 6-20 limit is only message text here; nothing in this class checks a password
		 * against it.
		 */
		@Override String regPwdError() { return "كلمة السر غير صحيحة , فقط 6-20 حرف او رقم مسموح "; }
		@Override String regSubmit() { return "موافقه"; }
		@Override String regTerms() { return "شروط الخدمات وسياسة الخصوصية"; }
		@Override String regTitle() { return "تسجيل الدخول"; }
		@Override String regUname() { return "البريد الالكتروني"; }
		@Override String retry() { return "اعادة المحاولة"; }
		public String usercode() { return "التاكيد"; }
		@Override String cancelLogin() { return "الغاء الدخول "; }
		@Override String versinUpdateNote() { return "ملاحظة تحديث النسخه"; }
		@Override String checkVersion() { return "فحص النسخه"; }
		@Override String getVersionFailed() { return "لم يتم العثور على معلوملت للنسخه"; }
		@Override String updateError() { return "فشل في عملية التحديث"; }
		@Override String update() { return "تحديث"; }
		@Override String updateCancel() { return "الغاء التحديث"; }
		@Override String closePaymentPage() { return "هل تريد فعلا اغلاق صفحة الدفع؟"; }
		@Override String closeLoginPage() { return "هل تريد فعلا الغاء تسجيل الدخول ؟"; }
    }
    
}
