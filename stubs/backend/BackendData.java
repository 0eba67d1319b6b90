/*
 * Stand-in for the app's backend (can't be had here): the data the stand-in server starts from,
 * kept as one JSON text so it is on the class path wherever the server runs. "{base}" stands for
 * the server's own URL. OEM flags and config per institution number, the protocol pages, ads,
 * draw styles by styleType (2041 sizes, 2051 case tabs, 2061 cases, 3011/1010 chat styles),
 * tips, the free member plan, app releases (none), and a demo account for password login.
 */
package backend;

final class BackendData {
    private BackendData() {
    }

    static final String JSON = """
{
  "oem": {
    "424766": {
      "flags": {"openEmailVerifyLogin": 1, "openWebIndexAvatar": 1, "openShareRegReward": 1, "openVideoToText": 1,
        "openAiGenChat": 1, "openAvatarCard": 1, "openAiGenImage": 1, "openAldaTor": 1, "openAiGenAvatar": 1,
        "openAvatarBgClone": 1, "currencyUnitType": 1, "shareRegRewardMoney": 5.00},
      "config": {"szrAppName": "Huitun", "szrAndroidPackName": "com.alneza.huitun", "masterWebUrl": "{base}",
        "szrAppLogo": "{base}img/huitun-96x96.png", "szrAndroidDownloadUrl": "{base}page/download.html",
        "szrAppShopServiceProtocolName": "User Agreement", "szrAppShopServiceProtocolUrl": "{base}page/service.html",
        "szrAppShopPrivacyProtocolName": "Privacy Policy", "szrAppShopPrivacyProtocolUrl": "{base}page/privacy.html",
        "szrAppMemberProtocolUrl": "{base}page/member.html", "szrAppAboutUsUrl": "{base}page/about.html"},
      "inviteRule": "Invite friends: for each friend who signs up with your link you get %s."
    }
  },
  "pages": {
    "service": {"title": "User Agreement", "text": ["You may use the app to create videos, drawings, voices and chats.",
      "Do not upload content you have no rights to. Works you delete are removed from the service."]},
    "privacy": {"title": "Privacy Policy", "text": ["We keep your account name, your profile and the works you create.",
      "Login codes are used once and expire after ten minutes."]},
    "member": {"title": "Membership Agreement", "text": ["Membership gives more video seconds and chats per day.",
      "It starts when the payment is confirmed."]},
    "about": {"title": "About Huitun", "text": ["Huitun: AI creation on your phone."]},
    "download": {"title": "Download", "text": ["The newest version of the app is offered here."]}
  },
  "ads": [
    {"adId": 1, "position": "rotary", "title": "Talking videos", "bigImage": "{base}img/talking-videos-690x280.png"},
    {"adId": 2, "position": "rotary", "title": "Clone your voice", "bigImage": "{base}img/clone-your-voice-690x280.png"},
    {"adId": 3, "position": "rotary", "title": "Draw with AI", "bigImage": "{base}img/draw-with-ai-690x280.png"}
  ],
  "styles": [
    {"drawStyleId": 101, "styleType": 2041, "styleName": "Portrait 9:16", "width": 9, "height": 16},
    {"drawStyleId": 102, "styleType": 2041, "styleName": "Landscape 16:9", "width": 16, "height": 9},
    {"drawStyleId": 201, "styleType": 2051, "styleName": "Business"},
    {"drawStyleId": 202, "styleType": 2051, "styleName": "Education"},
    {"drawStyleId": 203, "styleType": 2051, "styleName": "Lifestyle"},
    {"drawStyleId": 301, "styleType": 2061, "related": [101, 201], "isHot": 1, "styleName": "Product launch",
      "styleImage": "{base}img/product-launch-360x640.png", "width": 9, "height": 16,
      "styleConfigData": {"avatarDrawStyleId": 401, "sizeDrawStyleId": 101, "backgroundDrawStyleId": 501}},
    {"drawStyleId": 302, "styleType": 2061, "related": [101, 202], "styleName": "Maths lesson",
      "styleImage": "{base}img/maths-lesson-360x640.png", "width": 9, "height": 16,
      "styleConfigData": {"avatarDrawStyleId": 402, "sizeDrawStyleId": 101, "backgroundDrawStyleId": 502}},
    {"drawStyleId": 303, "styleType": 2061, "related": [101, 203], "isHot": 1, "styleName": "Travel diary",
      "styleImage": "{base}img/travel-diary-360x640.png", "width": 9, "height": 16,
      "styleConfigData": {"avatarDrawStyleId": 401, "sizeDrawStyleId": 101, "backgroundDrawStyleId": 503}},
    {"drawStyleId": 304, "styleType": 2061, "related": [101, 201], "styleName": "Shop opening",
      "styleImage": "{base}img/shop-opening-360x640.png", "width": 9, "height": 16,
      "styleConfigData": {"avatarDrawStyleId": 402, "sizeDrawStyleId": 101, "backgroundDrawStyleId": 501}},
    {"drawStyleId": 305, "styleType": 2061, "related": [102, 201], "isHot": 1, "styleName": "Quarterly report",
      "styleImage": "{base}img/quarterly-report-640x360.png", "width": 16, "height": 9,
      "styleConfigData": {"avatarDrawStyleId": 401, "sizeDrawStyleId": 102, "backgroundDrawStyleId": 504}},
    {"drawStyleId": 306, "styleType": 2061, "related": [102, 202], "styleName": "History talk",
      "styleImage": "{base}img/history-talk-640x360.png", "width": 16, "height": 9,
      "styleConfigData": {"avatarDrawStyleId": 402, "sizeDrawStyleId": 102, "backgroundDrawStyleId": 502}},
    {"drawStyleId": 601, "styleType": 3011, "styleName": "Assistant", "styleDesc": "Answers questions of any kind",
      "styleImage": "{base}img/assistant-120x120.png"},
    {"drawStyleId": 602, "styleType": 3011, "styleName": "Copywriter", "styleDesc": "Writes ads and product texts",
      "styleImage": "{base}img/copywriter-120x120.png"},
    {"drawStyleId": 611, "styleType": 1010, "styleName": "Assistant", "styleDesc": "Answers questions of any kind",
      "styleImage": "{base}img/assistant-120x120.png"},
    {"drawStyleId": 612, "styleType": 1010, "styleName": "Translator", "styleDesc": "Translates between languages",
      "styleImage": "{base}img/translator-120x120.png"},
    {"drawStyleId": 613, "styleType": 1010, "styleName": "Poet", "styleDesc": "Writes short poems on a theme",
      "styleImage": "{base}img/poet-120x120.png"}
  ],
  "wellKnownWords": [
    {"wellKnownWordId": 1, "content": "A clear, front-facing video makes the best digital human."},
    {"wellKnownWordId": 2, "content": "Short sentences sound more natural when read aloud."},
    {"wellKnownWordId": 3, "content": "Describe the light and the colours to guide a drawing."}
  ],
  "plans": {
    "0": {"memberType": 1, "limitVideoWorkSecond": 60, "dayChatAiWorkCount": 10,
      "createAvatarVideoModelPrice": 99.00, "createAvatarBgVideoModelPrice": 199.00}
  },
  "releases": [],
  "users": [
    {"userName": "demo", "password": "demo1234", "nickName": "Demo"}
  ]
}
""";
}
