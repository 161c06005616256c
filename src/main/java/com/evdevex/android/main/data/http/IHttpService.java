package com.evdevex.android.main.data.http;

import com.evdevex.android.main.bean.ActivityList;
import com.evdevex.android.main.bean.AreaInfoList;
import com.evdevex.android.main.bean.Banner;
import com.evdevex.android.main.bean.Bind;
import com.evdevex.android.main.bean.BusinessInfo;
import com.evdevex.android.main.bean.BusinessIntent;
import com.evdevex.android.main.bean.BusinessRegistrationInfo;
import com.evdevex.android.main.bean.Collect;
import com.evdevex.android.main.bean.CollectSubmit;
import com.evdevex.android.main.bean.Comments;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.CourseList;
import com.evdevex.android.main.bean.Feedback;
import com.evdevex.android.main.bean.Login;
import com.evdevex.android.main.bean.Logout;
import com.evdevex.android.main.bean.MsgToTeacher;
import com.evdevex.android.main.bean.MyAttention;
import com.evdevex.android.main.bean.Password;
import com.evdevex.android.main.bean.PeriodList;
import com.evdevex.android.main.bean.PersonInfo;
import com.evdevex.android.main.bean.PhoneUpdate;
import com.evdevex.android.main.bean.ProjectEdit;
import com.evdevex.android.main.bean.RealNameReq;
import com.evdevex.android.main.bean.RealNameRes;
import com.evdevex.android.main.bean.RegInfo;
import com.evdevex.android.main.bean.Register;
import com.evdevex.android.main.bean.ReportComplaint;
import com.evdevex.android.main.bean.RequireReq;
import com.evdevex.android.main.bean.RongToken;
import com.evdevex.android.main.bean.SYBPlanAssertsDataInfo;
import com.evdevex.android.main.bean.SYBPlanFixedAssertsInfo;
import com.evdevex.android.main.bean.SYBPlanOrganizationDataInfo;
import com.evdevex.android.main.bean.SYBPlanOrganizationStructureInfo;
import com.evdevex.android.main.bean.Share;
import com.evdevex.android.main.bean.ShareId;
import com.evdevex.android.main.bean.ShareRecordList;
import com.evdevex.android.main.bean.TeacherList;
import com.evdevex.android.main.bean.ToAttention;
import com.evdevex.android.main.bean.TrainPeroidInfo;
import com.evdevex.android.main.bean.UpdateMobile;
import com.evdevex.android.main.bean.UserInfo;
import com.evdevex.android.main.bean.WorkStation;
import com.evdevex.android.main.bean.request.IDCardUploadRequest;
import com.evdevex.android.main.bean.request.UpdateAvatarRequest;
import com.evdevex.android.main.bean.sybv2.AddEntrance;
import com.evdevex.android.main.bean.sybv2.AlertWindow;
import com.evdevex.android.main.bean.sybv2.EntranceQuery;
import com.evdevex.android.main.bean.sybv2.GetCode;
import com.evdevex.android.main.bean.sybv2.GetPlayerToken;
import com.evdevex.android.main.bean.sybv2.IsApply;
import com.evdevex.android.main.bean.sybv2.StartBean;
import com.evdevex.android.main.bean.sybv2.SybIndex;
import com.evdevex.android.main.bean.sybv2.UpdateEndTimeNew;
import com.evdevex.android.main.bean.sybv2.UpdateStartTime;
import com.evdevex.android.main.bean.sybv2.VideoSign;
import com.evdevex.android.main.features.businessCircle.bean.AssociationList;
import com.evdevex.android.main.features.businessCircle.bean.PostData;
import com.evdevex.android.main.features.businessCircle.bean.PostTopic;
import com.evdevex.android.main.features.businessStart.bean.StartApplyConfirm;
import com.evdevex.android.main.features.project.bean.ProjectDetail;
import com.evdevex.android.main.features.project.bean.ProjectList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The interface Request service.
 */
public interface IHttpService {

    /**
     * Login observable.
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param map
     * @return the observable
     */
    @POST("Member/Login")
    Observable<Common<UserInfo>> login(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body Login map);

    /**
     * logout.
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param map          the logout
     * @return the observable
     */
    @POST("Member/LogOut")
    Observable<Common> logout(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body Logout map);

    /**
     * findPwd
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param password     the password
     * @return the observable
     */
    @POST("Member/ForgitPassword")
    Observable<Common<UserInfo>> findPwd(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body Password password);

    /**
     * register.
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param login        the register
     * @return the observable
     */
    @POST("Member/Register")
    Observable<Common<UserInfo>> register(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body Register login);

    /**
     * 注册后续信息
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param regInfo      the register info
     * @return the observable
     */
    @POST("Member/RegisterNext")
    Observable<Common> registerInfo(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body RegInfo regInfo);

    /**
     * UpdatePhone.
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param phoneUpdate 手机号码修改
     * @return the observable
     */
    @POST("Member/UpdatePhone")
    Observable<Common> UpdatePhone(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body PhoneUpdate phoneUpdate);

    /**
     * 获取对应的公告和banner图
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param type         公告类型
     * @return the observable
     */
    @GET("Common/banner")
    Observable<Common<Banner>> banner(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("position") int type);

    /**
     * 意见反馈
     *
     * @param feedbackText 意见反馈
     * @return the observable
     */
    @POST("Member/feedback")
    Observable<Common> feedback(@Body ReportComplaint feedbackText);

    /**
     * 意见反馈
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param feedback     意见反馈
     * @return the observable
     */
    @POST("Member/FeedBack")
    Observable<Common> feedback(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body Feedback feedback);


    /**
     * 用户信息上传
     * @param map 身份证信息上传
     * @return the observable
     */
    @POST("Member/authIdCardUrl")
    Observable<Common> authIdCardUrl(@Body IDCardUploadRequest map);


    /**
     * Enrolment.
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param login        the btn map
     * @return the observable
     */
    @POST("Syb/Enrolment")
    Observable<Common> enrolment(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body AddEntrance login);


    /**
     * 创建需求
     * @param encodeString
     * @param formatLong
     * @param requireReq
     * @return
     */
    @POST("Project/PublishRequirement")
    Observable<Common> publishRequire(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body RequireReq requireReq);


    /**
     * addOrEnditSybEnroll.
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param login        the btn map
     * @return the observable
     */
    @POST("Syb/AddOrEnditSybEnroll")
    Observable<Common> addOrEnditSybEnroll(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body AddEntrance login);

    /**
     * addEntranceV2.
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param login        the btn map
     * @return the observable
     */
    @POST("Syb/AddEntranceV2")
    Observable<Common> addEntranceV2(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body AddEntrance login);

    /**
     * Same AddEntrance body as enrolment, addOrEnditSybEnroll and AddEntranceV2; only the path
     * differs. Like every call here, the returned Observable is cold, and nothing is sent until it
     * is subscribed.
     */
    @POST("Syb/AddEntranceV3")
    Observable<Common> addEntranceV3(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body AddEntrance login);

    /**
     * Fourth endpoint sharing the AddEntrance body type, so a change to that class affects every
     * one of these requests at once.
     */
    @POST("Syb/AddEntranceV4")
    Observable<Common> addEntranceV4(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body AddEntrance login);

    /**
         *时间选择
         * @param encodeString the encode string
     * @param formatLong   the format long
     * @param Token
     * @param PeriodId
     * @return the observable
     */
    @POST("Syb/EnrolmentTime")
    Observable<Common> enrolmentTime(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("Token") String Token, @Query("PeriodId") String PeriodId);
    /**
     * rong token.
     *
     * @param appKey    the app key
     * @param nonce     the nonce
     * @param timestamp the timestamp
     * @param signature the signature
     * @param userId    the user id
     * @param name      the user name
     * @param url       the portrait uri
     * @return the observable
     */
    @FormUrlEncoded
    @POST("http://api.cn.ronghub.com/user/getToken.json")
    Observable<RongToken> rongToken(@Header("App-Key") String appKey, @Header("Nonce") String nonce, @Header("Timestamp") String timestamp, @Header("Signature") String signature, @Field("userId") String userId, @Field("name") String name, @Field("portraitUri") String url);


    @POST("Member/share")
    Observable<Common<ShareId>> share(@Body Share share);


    /**
     * Also sent without sign or timestamp; only the CollectSubmit body goes out.
     */
    @POST("Member/postcollect")
    Observable<Common> postcollect(@Body CollectSubmit collectSubmit);

    /**
     * 下课报告
     *
     * @param encodeString
     * @param formatLong
     * @param signEnd
     * @return
     */
    @POST("Syb/signVideo")
    Observable<Common> signVideo(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body VideoSign signEnd);


    /**
     * 我的收藏
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @GET("Business/GetMyCollectList")
    Observable<Common<Collect>> getMyCollect(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") String userId);

    /**
     * Paging takes ints here. The focus, fans and comment lists below take the same keys as
     * Strings, and a null String there drops the parameter from the URL.
     */
    @GET("Member/GetTeacherList")
    Observable<Common<TeacherList>> getTeacherList(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("page_index") int page_index, @Query("page_size") int page_size);

    /**
     * teacher_id is an int, so it is always sent. The result is parsed into the nested
     * TeacherList.TeacherInfo type.
     */
    @GET("Member/GetTeacherInfo")
    Observable<Common<TeacherList.TeacherInfo>> getTeacherInfo(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("teacher_id") int teacher_id);

    /**
     * user_id is an int here, while most calls pass it as a String. page_index and page_size
     * follow the getTeacherList convention.
     */
    @GET("Business/GetActivityList")
    Observable<Common<ActivityList>> getActivityList(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") int user_id, @Query("page_index") int page_index, @Query("page_size") int page_size);

    /**
     * Same query shape as getActivityList, but parsed into AssociationList from the businessCircle
     * feature package.
     */
    @GET("Business/GetCommunityList")
    Observable<Common<AssociationList>> GetCommunityList(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") int user_id, @Query("page_index") int page_index, @Query("page_size") int page_size);

    /**
     * Single-area lookup. getAreaInfoList below uses a different path with the same area key plus
     * style and paging; both return AreaInfoList.
     */
    @GET("Business/GetAboutAreaInfo")
    Observable<Common<AreaInfoList>> getAreaInfo(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("area") String area);

    /**
     * After area come three positional ints: style, page_index, page_size. Swapping them compiles
     * but sends wrong values.
     */
    @GET("Business/GetAboutAreaList")
    Observable<Common<AreaInfoList>> getAreaInfoList(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("area") String area, @Query("style") int style, @Query("page_index") int page_index, @Query("page_size") int page_size);

    /**
     * All four query ints share one type. The order is page_index, page_size, style, user_id,
     * unlike the area list above, where style comes first.
     */
    @GET("Project/GetProjectList")
    Observable<Common<ProjectList>> GetProjectList(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("page_index") int page_index, @Query("page_size") int page_size, @Query("style") int style, @Query("user_id") int user_id);

    /**
     * Three methods map to Project/GetProjectInfo. This one sends no user_id; the next adds it.
     * Java tells these overloads apart only by parameter count.
     */
    @GET("Project/GetProjectInfo")
    Observable<Common<ProjectDetail>> GetProjectInfo(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("id") int id);

    /**
     * Takes id, then user_id. getProjectInfo below takes user_id, then id, with the same int
     * types, so calling the wrong one swaps the values silently.
     */
    @GET("Project/GetProjectInfo")
    Observable<Common<ProjectDetail>> GetProjectInfo(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("id") int id, @Query("user_id") int user_id);

    /**
     * Same path as above, but parsed into com.evdevex.android.main.bean.ProjectList rather than
     * ProjectDetail. The fully qualified name is needed because the imported ProjectList is the
     * features one.
     */
    @GET("Project/GetProjectInfo")
    Observable<Common<com.evdevex.android.main.bean.ProjectList>> getProjectInfo(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") int user_id, @Query("id") int id);

    /**
     * The QR code comes back as a plain String inside Common; user_id is a String here.
     */
    @GET("Member/getqrcode")
    Observable<Common<String>> getQRCode(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") String userId);


    /**
     * user_id and Token both go in the query string, so they appear in the request URL. A null
     * Token drops the parameter rather than sending an empty value.
     */
    @GET("Member/GetUserInfo")
    Observable<Common<UserInfo.User>> getUserInfo(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") String user_id, @Query("Token") String token);

    /**
     * 更新用户信息
     *
     * @param updateAvatarRequest
     * @return
     */
    @Headers("Cache-Control: public, max-age=0")
    @POST("Member/updateAvatar")
    Observable<Common> updateAvatar(@Body UpdateAvatarRequest updateAvatarRequest);

    /**
     * 更新用户营业执照信息
     * @param encodeString the encode string
     * @param formatLong the format long
     * @param businessInfo 字段
     * @return the observable
     */
    @POST("Member/UpdateData")
    Observable<Common> UpdateData(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body BusinessInfo businessInfo);

    /**
     * The method name differs from the path: updatePInfo posts PersonInfo to
     * Member/UpdateBaseInfo.
     */
    @POST("Member/UpdateBaseInfo")
    Observable<Common> updatePInfo(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body PersonInfo personInfo);

    /**
     * Posts a PostTopic body. The reply carries no typed data, only the Common wrapper.
     */
    @POST("Business/PostCommunityTopic")
    Observable<Common> PostCommunityTopic(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body PostTopic postTopic);

    /**
     * Same pattern as PostCommunityTopic with PostData; both body types live in the businessCircle
     * feature package.
     */
    @POST("Business/PostActivityData")
    Observable<Common> PostActivityData(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body PostData postData);

    /**
     * GET on Member/Share with referee_id and paging. This is not the POST Member/share above,
     * which differs in verb and case.
     */
    @GET("Member/Share")
    Observable<Common<ShareRecordList>> getShareRecord(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("referee_id") String referee_id, @Query("page_index") int page_index, @Query("page_size") int page_size);

    /**
     * page_index and page_size are Strings here, so pass decimal text such as "1" and "20". Null
     * omits the parameter.
     */
    @GET("Member/GetMyFocus")
    Observable<Common<MyAttention>> getMyFocus(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") String user_id, @Query("page_index") String page_index, @Query("page_size") String page_size);

    /**
     * Same parameters and MyAttention result type as getMyFocus; only the path decides which list
     * comes back.
     */
    @GET("Member/GetMyFans")
    Observable<Common<MyAttention>> getMyFans(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") String user_id, @Query("page_index") String page_index, @Query("page_size") String page_size);

    /**
     * Same String paging convention as the two calls above, parsed into Comments.
     */
    @GET("Member/GetMyCommentList")
    Observable<Common<Comments>> getMyComments(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") String user_id, @Query("page_index") String page_index, @Query("page_size") String page_size);


    /**
     * Signed POST with a ToAttention body; the reply is an untyped Common.
     */
    @POST("Member/AddMyFocus")
    Observable<Common> addFocus(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body ToAttention toAttention);

    /**
     * style is a String here, though GetProjectList and getAreaInfoList take it as an int. It is
     * sent as text either way.
     */
    @GET("Project/GetMyProject")
    Observable<Common<com.evdevex.android.main.bean.ProjectList>> getProject(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") String user_id, @Query("style") String style);

    /**
     * Unsigned, and separate from rongToken, which calls an absolute external URL with its own
     * signature headers. This path resolves against the Retrofit base URL. A null memberId or
     * sessionID is omitted from the query.
     */
    @GET("Common/RongYunToken")
    Observable<Common<String>> getRongIMToken(@Query("memberId") String memberId, @Query("sessionID") String sessionID);

    /**
     * 校验正方验证码
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @POST("Member/CheckVerifyCode")
    Observable<Common> checkCode(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body UpdateMobile updateMobile);


    /**
     * 实名认证，授权书签名
     *
     * @param encodeString
     * @param formatLong
     * @param memberId
     * @param type
     * @param token
     * @return
     */
    @POST("Member/SignedAgreement")
    Observable<Common> SignedAgreement(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("MemberId") String memberId, @Query("Type") int type, @Query("Token") String token);


    /**
     * 实名认证
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @POST("Member/VerifyReal")
    Observable<Common> realName(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body RealNameReq realNameReq);



    /**
     * 实名认证
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @GET("Member/GetAuthInfo")
    Observable<Common<RealNameRes>> getAuthInfo(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("member_id") String user_id, @Query("Token") String Token);

    /**
     * alertWindow.
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @param memberId
     * @param token
     * @return the observable
     */
    @GET("Syb/alertWindow")
    Observable<Common<AlertWindow>> alertWindow(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("MemberId") String memberId, @Query("Token") String token);

    /**
     * 验证码
     *
     * @param encodeString
     * @param formatLong
     * @param phone
     * @param verifyType
     * @param smsType
     * @return
     */
    @GET("Common/verfiyCode")
    Observable<Common<Bind>> verfiyCode(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("phone") String phone, @Query("verifyType") int verifyType, @Query("smsType") int smsType);


    /**
     * 修改营业目的
     *
     * @param encodeString
     * @param formatLong
     * @param businessIntent
     * @return
     */
    @POST("Member/UpdateBussinessPurpose")
    Observable<Common> updateBusinessIntent(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body BusinessIntent businessIntent);

    /**
     * 项目创建
     *
     * @param encodeString
     * @param formatLong
     * @param data
     * @return
     */
    @POST("Project/CreateProject")
    Observable<Common> createProject(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body ProjectEdit data);


    /**
     * 获取签名
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @GET("Common/GetCode")
    Observable<Common<GetCode>> getCode(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("room_id") String room_id, @Query("user_id") String user_id);

    /**
     * 获取签名
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @GET("Common/GetCodeV1")
    Observable<Common<GetCode>> getCodeV1(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("room_id") String room_id, @Query("user_id") String user_id, @Query("period_id") String period_id, @Query("course_id") String course_id);

    /**
     * 获取签名
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @GET("Common/GetCodeV2")
    Observable<Common<GetCode>> getCodeV2(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("room_id") String room_id, @Query("user_id") String user_id, @Query("period_id") String period_id, @Query("course_id") String course_id);

    /**
     * 获取播放口令
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @GET("Common/getPlayerToken")
    Observable<Common<GetPlayerToken>> getPlayerToken(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("room_id") String room_id);


    /**
     * Despite the V2 name, the path has no version suffix. MemberId and Token are capitalized
     * query keys, sent exactly as written.
     */
    @GET("Syb/entranceQuery")
    Observable<Common<EntranceQuery>> entranceQueryV2(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("MemberId") String memberId, @Query("Token") String token);

    /**
     * style is an int here and always sent. user_id and Token are Strings and are dropped when
     * null.
     */
    @GET("Syb/GetPeriodList")
    Observable<Common<PeriodList>> getPeriodList(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("user_id") String user_id, @Query("Token") String token, @Query("style") int style);

    /**
     * The query keys MemberId, Token and PeriodId are capitalized, unlike user_id elsewhere. The
     * result type SYBPlanAssertsDataInfo is not the SYBPlanFixedAssertsInfo body that
     * postFixedAssets sends.
     */
    @GET("Syb/getFixedAssets")
    Observable<Common<SYBPlanAssertsDataInfo>> getFixedAssets(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("MemberId") String memberId, @Query("Token") String Token, @Query("PeriodId") String periodId);

    /**
     * 获取公司组织结构
     *
     * @param encodeString
     * @param formatLong
     * @param memberId
     * @param token
     * @return
     */
    @GET("Syb/getCompanyOrganizationStructure")
    Observable<Common<SYBPlanOrganizationDataInfo>> getCompanyOrganizationStructure(@Header("sign") String encodeString,
                                                                                    @Header("timestamp") String formatLong,
                                                                                    @Query("MemberId") String memberId,
                                                                                    @Query("Token") String token,
                                                                                    @Query("PeriodId") String periodId);

    /**
     * 获取培训期信息
     *
     * @param encodeString
     * @param formatLong
     * @param memberId
     * @param token
     * @param periodId
     * @return
     */
    @GET("Syb/GetPeriodInfo")
    Observable<Common<TrainPeroidInfo>> GetPeriodInfo(@Header("sign") String encodeString,
                                                      @Header("timestamp") String formatLong,
                                                      @Query("MemberId") String memberId,
                                                      @Query("Token") String token,
                                                      @Query("PeriodId") String periodId);

    /**
     * 提交工商注册
     *
     * @param encodeString
     * @param formatLong
     * @param businessIntent
     * @return
     */
    @POST("Syb/sybRegistion")
    Observable<Common> sybRegistion(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body BusinessRegistrationInfo businessIntent);

    /**
     * 获取课表
     *
     * @param encodeString
     * @param formatLong
     * @param memberId
     * @param token
     * @return
     */
    @GET("Syb/periodCourse")
    Observable<Common<CourseList>> periodCourseNew(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("MemberId") String memberId, @Query("Token") String token, @Query("PeriodId") String PeriodId);

    /**
     * 获取首页
     *
     * @param encodeString
     * @param formatLong
     * @param memberId
     * @param token
     * @return
     */
    @GET("Syb/SybIndexV1_5")
    Observable<Common<SybIndex>> sybIndexNew(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("MemberId") String memberId, @Query("Token") String token, @Query("periodId") String periodId);

    /**
     * 获取首页
     *
     * @param encodeString
     * @param formatLong
     * @param memberId
     * @param token
     * @return
     */
    @GET("Syb/SybIndexV1_4")
    Observable<Common<SybIndex>> sybIndex(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("MemberId") String memberId, @Query("Token") String token, @Query("periodId") String periodId);

    /**
     * 获取首页
     *
     * @param encodeString
     * @param formatLong
     * @param memberId
     * @param token
     * @return
     */
    @GET("Syb/SybIndexV1_3")
    Observable<Common<SybIndex>> sybIndex(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("MemberId") String memberId, @Query("Token") String token);


    /**
     * 修改开始时间
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @POST("Syb/updateStartTime")
    Observable<Common<StartBean>> updateStartTime(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body UpdateStartTime updateStartTime);


    /**
     * 修改结束时间
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @POST("Syb/updateEndTimeNew")
    Observable<Common> updateEndTimeNew(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body UpdateEndTimeNew updateEndTimeNew);

    /**
     * 提交固定资产信息
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @POST("Syb/postFixedAssets")
    Observable<Common> postFixedAssets(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body SYBPlanFixedAssertsInfo businessRegistrationInfo);
    /**
     * 提交公司组织结构
     *
     * @param encodeString
     * @param formatLong
     * @return
     */
    @POST("Syb/postCompanyOrganizationStructure")
    Observable<Common> postCompanyOrganizationStructure(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body SYBPlanOrganizationStructureInfo businessRegistrationInfo);

    /**
     * IsApply.
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @return the observable
     */
    @GET("Syb/IsApply")
    Observable<Common<IsApply>> IsApply(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Query("MemberId") String MemberId, @Query("Token") String Token);

    /**
     * WorkStationApply.
     *
     * @param encodeString the encode string
     * @param formatLong   the format long
     * @return the observable
     */
    @POST("Syb/PostApply")
    Observable<Common> WorkStationApply(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body WorkStation workStation);

    /**
     * Signed POST. A null MsgToTeacher body makes Retrofit fail while building the request.
     */
    @POST("Member/MessageToTeacher")
    Observable<Common> msgToTeacher(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body MsgToTeacher msgToTeacher);

    /**
     * The body type comes from the businessStart feature package, though the path is under
     * Project.
     */
    @POST("Project/ApplyProject")
    Observable<Common> ApplyProject(@Header("sign") String encodeString, @Header("timestamp") String formatLong, @Body StartApplyConfirm startApplyConfirm);


}
