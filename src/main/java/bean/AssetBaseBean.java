/*
 * Extends AssetLoginBean with the account's asset and compliance state. It records whether an
 * investment scope and a position exist, and keeps a status, an expiry time and an in-progress
 * flag for PI authentication and for risk assessment, plus a risk level. All fields are primitives
 * with plain accessors, so an unset field reads false or 0, never null. Nothing here ties a status
 * to its in-progress flag or expiry time, so callers must set each field themselves.
 */
package bean;

public final class AssetBaseBean extends AssetLoginBean {
    private boolean existsInvestmentScope;
    private boolean existsPosition;
    private boolean piAuthenticationInProgress;
    /**
     * A long that reads 0 until setPiExpireTime runs; this class never compares it with any clock.
     */
    private long piExpireTime;
    private int piStatus;
    private long riskAssessmentExpireTime;
    private boolean riskAssessmentInProgress;
    /**
     * An int code stored as given, with no range check; riskLevel below works the same way.
     */
    private int riskAssessmentStatus;
    private int riskLevel;

    public final boolean getExistsInvestmentScope() {
        return this.existsInvestmentScope;
    }

    public final boolean getExistsPosition() {
        return this.existsPosition;
    }

    public final boolean getPiAuthenticationInProgress() {
        return this.piAuthenticationInProgress;
    }

    public final long getPiExpireTime() {
        return this.piExpireTime;
    }

    public final int getPiStatus() {
        return this.piStatus;
    }

    public final long getRiskAssessmentExpireTime() {
        return this.riskAssessmentExpireTime;
    }

    public final boolean getRiskAssessmentInProgress() {
        return this.riskAssessmentInProgress;
    }

    public final int getRiskAssessmentStatus() {
        return this.riskAssessmentStatus;
    }

    public final int getRiskLevel() {
        return this.riskLevel;
    }

    public final void setExistsInvestmentScope(boolean existsInvestmentScope) {
        this.existsInvestmentScope = existsInvestmentScope;
    }

    public final void setExistsPosition(boolean existsPosition) {
        this.existsPosition = existsPosition;
    }

    public final void setPiAuthenticationInProgress(boolean piAuthenticationInProgress) {
        this.piAuthenticationInProgress = piAuthenticationInProgress;
    }

    public final void setPiExpireTime(long piExpireTime) {
        this.piExpireTime = piExpireTime;
    }

    public final void setPiStatus(int piStatus) {
        this.piStatus = piStatus;
    }

    public final void setRiskAssessmentExpireTime(long riskAssessmentExpireTime) {
        this.riskAssessmentExpireTime = riskAssessmentExpireTime;
    }

    public final void setRiskAssessmentInProgress(boolean riskAssessmentInProgress) {
        this.riskAssessmentInProgress = riskAssessmentInProgress;
    }

    public final void setRiskAssessmentStatus(int riskAssessmentStatus) {
        this.riskAssessmentStatus = riskAssessmentStatus;
    }

    public final void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }
}
