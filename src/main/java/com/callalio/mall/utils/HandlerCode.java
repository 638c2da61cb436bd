/*
 * Defines named integer codes as public compile-time constants and nothing else: no methods, no
 * state beyond the constants. One small block of values sits in the 4000s (results, permissions,
 * location, file transfer, payment callback, fixed menu) and the rest in the 5000s, one per
 * feature such as login, goods, cart, orders, wallet, shop management and trade coin. Because each
 * field is a static final int with a literal initializer, Java inlines the value into every class
 * that reads it, so changing a number only takes effect in callers once they are recompiled.
 */
package com.callalio.mall.utils;

/**
 * Holds only static fields, so callers read values as HandlerCode.NAME and never need an instance;
 * as compile-time constants the fields can serve directly as case labels in a switch.
 */
public class HandlerCode {
    //推送消息
    public static final int aplace = 5056;
    //基础类
    public static final int APPPARAM = 5000; //APP参数
    public static final int LUNBOPIC = 5007; //轮播图
    public static final int GOODCATEGORY = 5036; //商品分类
    /**
     * FAIL, SUCCESS and NO_LOGIN are consecutive values 4001 to 4003 in the 4000 block, apart from
     * the 5000-series feature codes, so a receiver can test these outcomes separately from feature
     * codes.
     */
    public static final int FAIL = 4001; //失败
    public static final int SUCCESS = 4002; //成功
    public static final int NO_LOGIN = 4003; //未登录

    //权限请求
    public static final int OPEN_PERMISISSION = 4005;
    /**
     * The two permission codes are declared out of numeric order, 4005 above and 4004 here, so the
     * declaration order is no guide to which values are taken.
     */
    public static final int PERMISSIONS_REQUEST_CODE_ZFB = 4004;
    //Location
    public static final int LOCATION_SUCCESS = 4019;
    /**
     * Location success and fail use the adjacent pair 4019 and 4020, the top of the 4000 block.
     */
    public static final int LOCATION_FAIL = 4020;
    //上传失败、成功
    public static final int UPLOAD_FILE_SUCCESS = 4006;
    public static final int UPLOAD_FILE_FAIL = 4007;
    /**
     * Download start, success, fail and progress run consecutively from 4008 to 4011, following
     * the upload pair 4006 and 4007.
     */
    public static final int DOWNLOAD_FILE_START = 4008;
    public static final int DOWNLOAD_FILE_SUCCESS = 4009;
    public static final int DOWNLOAD_FILE_FAIL = 4010;
    public static final int DOWNLOAD_FILE_PROGRESS = 4011;
    //微信支付回调
    public static final int WEIXN_PAY_BACK = 4012;
    //用户信息
    public static final int USERINFO = 5001; //获取用户信息
    //登录类
    public static final int LOGIN = 5002; //登录
    public static final int SENDSMS = 5003; //发送验证码
    public static final int FINDPWD = 5004; //找回密码
    public static final int LOGINOTHER = 5005; //第三方登录
    public static final int THIRDLOGIN = 5006;  //第三方登录


    //商品
    public static final int GOODLIST = 5008; //商城首页
    public static final int GOODLOOK = 5009; //商城详情
    public static final int GOODLISTONE = 5010; //商城首页一级分类
    public static final int GOODLISTTWO = 5011; //商城首页二级分类
    public static final int SHOPLIST = 5012; //店铺首页列表
    public static final int SHOPLOOK = 5013; //店铺首页
    public static final int SHOPCATEGORY = 5014; //店铺分类
    public static final int GOODCOMMENT = 5015; //商品评论
    public static final int FOCUSUPDATE = 5016; //关注
    public static final int FOCUSDELETE = 5017; //取消关注
    public static final int GOODSTAND = 5018; //商品收藏
    public static final int GOODSTANDDETAIL = 5019; //商品收藏详情
     //交易
    public static final int ALTERCART = 5020; //添加购物车
    public static final int CARTLIST = 5021; //购物车
    /**
     * The lapsed-cart code takes 5176, far above its neighbours in the 5020s, so numbers here do
     * not follow the grouping by feature.
     */
    public static final int CARTLIST_LOSS = 5176; //失效购物车
    public static final int ADDRESSLIST = 5022; //收货地址
    public static final int ADDRESSALTER = 5023; //收货地址修改添加
    public static final int ADDRESSDEL = 5024; //收货地址删除
    /**
     * Province, city and area levels of the region list use three consecutive codes, 5025, 5026
     * and 5027, one per level.
     */
    public static final int CITYLISTPROVINCE = 5025;//省市区三级列表数据
    public static final int CITYLISTCITY = 5026;
    public static final int CITYLISTAREA = 5027;
    public static final int WECHATSIGN = 5028; //微信签名
    public static final int ALIPAYSIGN = 5029; //阿里签名
    public static final int BALANCEPAY = 5030; //余额支付
    public static final int ORDERPRE = 5031; //下单前预览
    public static final int ORDERSUBMIT = 5032; //提交订单
    public static final int COUPONLIST = 5033; //优惠券列表
    public static final int ORDEROPER = 5034;  //订单操作，取消 成功
    public static final int ALIPAYFLAG = 5035; //支付宝登录标志
    public static final int SHOPCARD = 5037; //店铺购物车
    public static final int COUPONUPDATE = 5038; //订单优惠券
    public static final int CARTDEL = 5039; //购物车删除
    public static final int CARTALTER = 5040; //购物车数量编辑
    //用户设置
    public static final int PERSONALRECORD = 5041;
    public static final int USERALTER = 5042; //用户信息修改
    public static final int CHANGEPHONE = 5043; //修改手机号
    public static final int ALTERPAYPWD = 5044; //修改支付密码
    public static final int BINDTHIRD = 5045; //三方登录绑定与解绑定
    public static final int FINDPAYPWD = 5045; //找回支付密码
    public static final int BINDPHONE = 5047; //绑定手机号
    public static final int CHANGEPWD = 5048; //修改密码
    public static final int SDK_AUTH_FLAG = 5049;//支付宝认证
    public static final int HELPLIST = 5050; //帮助与中心列表
    public static final int FOCUSLIST = 5051; //关注列表
    public static final int MESSAGELIST = 5052; //消息列表
    public static final int MESSAGEDEL = 5053; //消息删除
    public static final int MESSAGELOOK = 5054; //消息读取
    public static final int MESSAGECOUNT = 5055; //消息数量
    //订单
    public static final int ORDERLIST = 5057; //订单列表
    public static final int ORDERRECEIPT = 5058; //订单收货
    public static final int ORDERLOOK = 5059; //订单详情
    public static final int ORDERMOVING = 5060; //订单物流查询
    public static final int ORDERCOMMENT = 5061; //订单评论
    public static final int REASONLIST = 5062; //退款原因列表
    public static final int ORDERRETURN = 5063; //订单退款退货操作
    public static final int RETURNLIST = 5064; //订单退款列表
    public static final int RETURNLOOK = 5065; //订单退款信息
    public static final int RETURNOPER = 5066; //订单退款操作
    public static final int LOGISTICSLIST = 5067; //物流公司列表
    //钱包
    public static final int BALANCELIST = 5068; //余额查询
    /**
     * The withdrawal code 5070 is declared before the transfer code 5069, another place where
     * declaration order and value order differ.
     */
    public static final int WITHDRAWSAVE = 5070; //提现申请
    public static final int GIVEMONEY = 5069;   //转赠
    //个人中心
    public static final int REGISTER = 5071; //注册
    public static final int BINDSUPERIOR = 5072; //绑定上级
    public static final int BALANCEINCOME = 5073; //收益明细
    public static final int TEAMLIST = 5074; //团队成员
    public static final int REDDETAILS = 5075; //红包详情
    public static final int INVITELIST = 5076; //我的收益
    public static final int AUTHENTIACTIONUPDATE = 5077; //实名认证
    public static final int OFFPRESUBMIT = 5078; //转为线下商家预览
    public static final int OFFSUBMIT = 5079; //转为线下商家提交
    //红包
    public static final int REDPACKETLIST = 5080; //我的红包
    public static final int RECEIVEREDPACKET = 5081; //红包领取
    //店铺
    public static final int SHOPENTER = 5082; //我的店铺
    public static final int SHOPCOMMENT = 5083; //店铺评论
    /**
     * SHOPBYUSERID takes 5085 while the notice list below uses 5084, so adjacent values are spread
     * across different commented groups.
     */
    public static final int SHOPBYUSERID = 5085;
    //公告
    public static final int NOTICELIST = 5084; //公告列表
    //订单详情
    public static final int BILLORDERLIST = 5086; //订单列表
    //版本
    public static final int VERSIONINFO = 5087; //版本检查
    //商家用户部分
    public static final int USERDELETE = 5088; //注销
    /**
     * Shop editing starts at 5091 after account deletion at 5088; from here the merchant codes
     * mostly rise by one per line through 5127.
     */
    public static final int SHOPALTER = 5091; //编辑店铺信息
    public static final int VISITORUPDATE = 5092; //访客统计
    public static final int SHOPWATERLIST = 5093; //润水码列表
    public static final int SHOPWATERDELETE = 5094; //润水码删除
    public static final int STANDARDSADD = 5095; //评论语添加监测
    public static final int SHOPGOODSSAVE = 5096; //商品信息添加
    public static final int GOODSTANDLIST = 5097; //商品规格
    public static final int GOODSTANDUPDATE = 5098; //商品规格添加/修改/删除
    public static final int ORDERCREDITLIST = 5099; //积分兑换详情
    public static final int SHOPCOUPONLIST = 5100; //优惠券列表
    public static final int SHOPCOUPONUPDATE = 5101; //优惠券添加
    public static final int SHOPCOUPONVOID = 5102; //优惠券作废
    public static final int SHOPCOUPONDELETE = 5103; //优惠券删除
    public static final int SHOPBANKLIST = 5104; //银行卡列表
    public static final int SHOPBANKUPDATE = 5105; //银行卡添加修改
    public static final int SHOPBANKDELETE = 5106; //银行卡删除
    public static final int SHOPSTATISTICS = 5107; //数据统计
    public static final int SHOPORDERLIST = 5108; //店铺订单列表
    public static final int SHOPORDERSEND = 5109; //店铺订单发货
    public static final int SHOPORDERRETURNLIST = 5110; //店铺订单退款列表
    public static final int SHOPORDERETURNLOOK = 5111; //店铺订单退款详情
    public static final int SHOPORDERETURNSUCCESS = 5112; //店铺订单退款同意
    public static final int SHOPORDERETURNREFUSE = 5113; //店铺订单退款拒绝
    public static final int SHOPGOODSLIST = 5114; //店铺商品列表
    public static final int SHOPGOODSDELETE = 5115; //店铺商品删除
    public static final int SHOPGOODSPUTSHELF = 5116; //店铺商品上架
    public static final int SHOPGOODSOFFSHELF = 5117; //店铺商品下架
    public static final int SHOPWAITHANDEL = 5118; //店铺待处理
    public static final int SHOPGOODSSTATICS = 5119; //商品数据统计
    public static final int SHOPOFFLINEORDERLIST = 5120; //线下订单列表
    public static final int SHOPOFFLINEORDERDELETE = 5121; //线下订单删除
    public static final int SHOPMESSAGELIST = 5122; //店铺消息列表
    public static final int SHOPMESSAGECOUNT = 5123; //店铺消息数量
    /**
     * This value, 5124, is a different constant and number from the similarly spelled
     * SHOPORDERETURNSUCCESS, 5112, a few lines above; the two names differ by one letter.
     */
    public static final int SHOPORDERRETURNSUCCESS = 5124;
    public static final int SHOPWITHDRAWSAVE = 5125; //店铺提现申请
    public static final int SHOPEXPRESSALTER = 5126; //店铺物流修改
    //凭证自取
    public static final int ORDERTAKECODE = 5127;
    //餐饮版首页
    public static final int USERSHOP = 5128;
    /**
     * The list-refresh, trade-type and coin-history codes are 5129, 5131 and 5130, so the middle
     * value is declared last.
     */
    public static final int REFRESH_LIST = 5129;
    public static final int CHOOSE_TRADE_TYPE = 5131;
    public static final int COIN_HISTORY = 5130;
    //交易币
    public static final int COIN_PUBLISH = 5155;
    public static final int COIN_GET_TRADE_TYPE_INFO = 5154;
    public static final int COIN_UPDATE_TRADE_TYPE_INFO = 5152;
    public static final int COIN_DEL_TRADE_TYPE_INFO = 5153;
    public static final int TRADE_BUY = 5157;  //我的采购
    public static final int TRADE_LIST = 5156; //行情列表
    public static final int TRADE_BUY_NUMBER = 5159; //未处理采购数量
    public static final int TRADE_BUY_LIST = 5158; //采购列表
    public static final int TRADE_BUY_OPERATE = 5162; //采购操作
    public static final int TRADE_BUY_LOOK = 5160; //采购详情
    /**
     * From here the codes run mostly upward from 5163 to 5176, covering online refresh, chat,
     * video calls, feedback, payment passwords and goods category levels.
     */
    public static final int REFESH_ONLINE = 5163;
    public static final int USERINFO_CHAT = 5164;
    public static final int VIDEOSEL = 5165; //查看上游视频
    public static final int CHATVIDEO = 5166; //客服聊天视频通话
    public static final int VIDEOERROR = 5167; //未登录视频通话
    public static final int FEEDBACK = 5168; //意见反馈
    public static final int PAY_PWD_JUDGE = 5169; //是否有支付密码
    public static final int VERITIFY_PWD = 5170; //校验旧支付密码
    public static final int PAY_PWD_UPDATE = 5171; //修改/添加支付密码
    public static final int VERITIFY_SMS_CODE = 5172; //校验更改支付密码的验证码
    public static final int UPDATE_PWD = 5173; //更改金额支付密码
    public static final int GOODCATEGORY_ONE = 5174; //商品一级分类
    public static final int GOODCATEGORY_TWO = 5175; //商品二级分类
    /**
     * Logout and coupon exchange take 5181 and 5182, above the 5177 to 5180 block declared further
     * down.
     */
    public static final int LOGIN_OUT = 5181; //退出登录
    public static final int EXCHANGE_COUPON = 5182; //兑换优惠券
    public static final int DEPOSIT_ORDER = 5183;
    public static final int SHOPGOODCLEAR_STAND = 5184; //清除商品规格
    public static final int SHOPGOODSSAVE_STAND = 5185; //保存商品规格
    /**
     * The four codes from here down to the real-name one hold 5179, 5180, 5178 and 5177, reusing
     * the range just below logout in an order unrelated to value.
     */
    public static final int RECHAGE_ORDER = 5179;
    public static final int RANK_LIST = 5180;
    public static final int USERALTER_END = 5178;
    public static final int APPLY_REAL = 5177; //实名认证
    // 固定菜单相关
    public static final int FX_RESULT = 4016;
    public static final int GOODSTANDALL = 4017;
    public static final int GOODSTANDTIPS = 4018;

}
