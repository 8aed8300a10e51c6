package com.melnerex.apiclient.apis.news.models

/// <summary>
/// 答题记录
/// </summary>
data class AnswerLog(
    /// <summary>
    /// 题目ID
    /// </summary>
    val QuestionId: Int,

    /// <summary>
    /// 类目ID
    /// </summary>
    val CategoryId: Int,

    /// <summary>
    /// 题目描述
    /// </summary>
    val QuestionDesc: String?,

    /// <summary>
    /// 候选答案项
    /// </summary>
    val Selections:String?,


    /// <summary>
    /// 正确答案
    /// </summary>
    val RightAnswer:String?,

    /// <summary>
    /// 你的答案
    /// </summary>
    val YourAnswer:String?,

    /// <summary>
    /// 答题时间
    /// </summary>
    val CreatedAt:String?
)
