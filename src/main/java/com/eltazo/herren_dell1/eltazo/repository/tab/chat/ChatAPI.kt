package com.eltazo.herren_dell1.eltazo.repository.tab.chat

import com.eltazo.herren_dell1.eltazo.repository.NetRetrofit
import com.eltazo.herren_dell1.eltazo.repository.model.DataChat
import com.eltazo.herren_dell1.eltazo.repository.model.DataUnreadChatCount
import com.eltazo.herren_dell1.eltazo.repository.model.ResponseBase
import java.util.Objects
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatAPI {
    companion object {
        fun create(): ChatAPI {
            return NetRetrofit.provideRetrofitForChat().create(ChatAPI::class.java)
        }
    }

    @Multipart
    @POST("/api/v1/chat/rooms/{roomId}/images")
    fun postChatImage(
        @Header("CHAT-AUTH-TOKEN") token : String,
        @Path("roomId") roomId : Long,
        @Part image : MultipartBody.Part?
    ) : Call<ResponseBase<Objects>>

    @POST("/api/v1/chat/rooms/{roomId}/read")
    fun postChatRead(
        @Header("CHAT-AUTH-TOKEN") token : String,
        @Path("roomId") roomId : Long
    ) : Call<ResponseBase<Objects>>

    @GET("/api/v1/chat/rooms")
    fun getChatList(
        @Header("CHAT-AUTH-TOKEN") token: String
    ) : Call<ResponseBase<ArrayList<DataChat>>>

    /**
     * @param size 읽어올 대화 개수
     * @param chatMessageId 서버로부터 받은 메시지 중 가장 작은 ID
     */
    @GET("/api/v1/chat/rooms/{roomId}/messages")
    fun getChatMessages(
        @Header("CHAT-AUTH-TOKEN") token: String,
        @Path("roomId") roomId : Long,
        @Query("pageSize") size : Int,
        @Query("chatMessageId") chatMessageId : Long,

    ) : Call<ResponseBase<List<Message>>>

    @GET("/api/v1/chat/messages/unread-count")
    fun getUnreadChatCount(
        @Header("CHAT-AUTH-TOKEN") token: String
    ) : Call<ResponseBase<DataUnreadChatCount>>
}
