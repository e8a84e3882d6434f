/*
 * Drives the constitution questionnaire. loadQuestions fetches the questions for a gender and
 * remembers that gender. submitAnswers sends the answers with it, loadReport fetches the report
 * from the AI service, and loadPhysiqueId asks the app server for the physique. Each step calls
 * the view only on a successful answer with data and otherwise shows a toast. The methods do not
 * call each other, and submitAnswers depends on loadQuestions having run first to set the gender.
 */
package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.custom.api.CustomApi;
import com.alverel.app.custom.bean.AnswerInfo;
import com.alverel.app.custom.bean.PhysiqueIdParam;
import com.alverel.app.custom.bean.PhysiqueInfo;
import com.alverel.app.custom.bean.QuestionAnswerInfo;
import com.alverel.app.custom.bean.ReportInfo;
import com.alverel.app.custom.bean.ReportParam;
import com.alverel.app.custom.result.AnswerListInfo;
import com.alverel.app.custom.result.AnswerResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The questionnaire, then the report of face, tongue and questionnaire, then the main physique
 * from the report's proportions.
 */
public class QuestionnairePresenter extends BasePresenter<QuestionnaireView> {

    /**
     * Holds the gender from the last loadQuestions call. It stays 0 until then, and submitAnswers
     * sends whatever it holds.
     */
    private int gender;

    public QuestionnairePresenter(Context context) {
        super(context);
    }

    /** The questions for the gender (1 male, 2 female). */
    public void loadQuestions(int gender) {
        // Stored before the request, so the gender is kept even when loading the questions fails.
        this.gender = gender;
        ApiCall.call(CustomApi.ai().getQuestions(gender),
                new ApiCall.Answer<AnswerResult<List<QuestionAnswerInfo>>>() {
                    @Override
                    public void onResult(AnswerResult<List<QuestionAnswerInfo>> result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result.isSuccess() && result.getData() != null) {
                            getView().onQuestionsLoaded(result.getData());
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts {gender, answers} as JSON. The gender comes from the field, so calling this before
     * loadQuestions sends 0. The answered data reaches onAnswersCommitted only when the answer
     * succeeds and carries data.
     */
    public void submitAnswers(List<AnswerInfo> answers) {
        Map<String, Object> body = new HashMap<>();
        body.put("gender", gender);
        body.put("answers", answers);
        ApiCall.call(CustomApi.ai().submitAnswers(ApiCall.json(body)),
                new ApiCall.Answer<AnswerResult<AnswerListInfo>>() {
                    @Override
                    public void onResult(AnswerResult<AnswerListInfo> result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result.isSuccess() && result.getData() != null) {
                            getView().onAnswersCommitted(result.getData());
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the report parameters unchanged and passes the report to onReportLoaded on a
     * successful answer with data. A failure shows the AI service's getMessage text.
     */
    public void loadReport(ReportParam param) {
        ApiCall.call(CustomApi.ai().getReport(param), new ApiCall.Answer<AnswerResult<ReportInfo>>() {
            @Override
            public void onResult(AnswerResult<ReportInfo> result) {
                if (getView() == null) {
                    return;
                }
                if (result.isSuccess() && result.getData() != null) {
                    getView().onReportLoaded(result.getData());
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
    }

    /**
     * Asks the app server, with the same member value from UserUtils, for the physique that
     * matches the parameters. Unlike the AI calls, it checks ApiCall.ok, and it hands the whole
     * result, not only its data, to onPhysiqueLoaded.
     */
    public void loadPhysiqueId(PhysiqueIdParam param) {
        ApiCall.call(CustomApi.api().getPhysiqueId(UserUtils.getUserInfo(1), param), new ApiCall.Answer<AliObjectResult<PhysiqueInfo>>() {
            @Override
            public void onResult(AliObjectResult<PhysiqueInfo> result) {
                if (getView() == null) {
                    return;
                }
                if (ApiCall.ok(result) && result.getData() != null) {
                    getView().onPhysiqueLoaded(result);
                } else {
                    ToastUtils.show(result.getRspInf());
                }
            }
        });
    }
}
