/*
 * Receives each questionnaire step's data: the questions, the committed answers, the report and
 * the physique. Each arrives only after a successful answer that carries data.
 */
package com.alverel.app.custom.ui;

import com.alverel.app.custom.bean.PhysiqueInfo;
import com.alverel.app.custom.bean.QuestionAnswerInfo;
import com.alverel.app.custom.bean.ReportInfo;
import com.alverel.app.custom.result.AnswerListInfo;
import com.alverel.app.framework.apiresult.AliObjectResult;

import java.util.List;

public interface QuestionnaireView {

    void onQuestionsLoaded(List<QuestionAnswerInfo> list);

    void onAnswersCommitted(AnswerListInfo data);

    void onReportLoaded(ReportInfo data);

    void onPhysiqueLoaded(AliObjectResult<PhysiqueInfo> result);
}
