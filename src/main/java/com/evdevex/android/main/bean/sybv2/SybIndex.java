/*
 * Aggregates several sections of one index result: course, enrollment, task, class, certificate,
 * examination and estimate state. Each section is its own inner class and is reached through a
 * getter on the outer object. The inner classes are non-static, so each instance is tied to an
 * enclosing SybIndex and needs one to be created. Any section stays null until set, so chained
 * calls such as getCertificate().getGYB().getState() need a null check at each step.
 */
package com.evdevex.android.main.bean.sybv2;

public class SybIndex {
    /**
     * Each field has the same name as its type, which Java resolves by context. In a type position
     * the name means the inner class, and in an expression it means the field. So getCourse
     * returns the field Course, whose type is the inner class Course.
     */
    private Course Course;
    private EnrollMent EnrollMent;
    private Task Task;
    private SybClass SybClass;
    private Certificate Certificate;

    private ExaminationPaperInfo ExaminationPaperInfo;//考评状态
    private EstimateInfo EstimateInfo;//测评状态

    public EnrollMent getEnrollMent() {
        return EnrollMent;
    }

    public void setEnrollMent(EnrollMent enrollMent) {
        EnrollMent = enrollMent;
    }

    public Course getCourse() {
        return Course;
    }

    public void setCourse(Course course) {
        Course = course;
    }

    public Task getTask() {
        return Task;
    }

    public void setTask(Task task) {
        Task = task;
    }

    public Certificate getCertificate() {
        return Certificate;
    }

    public void setCertificate(Certificate certificate) {
        Certificate = certificate;
    }

    public SybClass getSybClass() {
        return SybClass;
    }

    public void setSybClass(SybClass sybClass) {
        SybClass = sybClass;
    }

    public ExaminationPaperInfo getExaminationPaperInfo() {
        return ExaminationPaperInfo;
    }

    public void setExaminationPaperInfo(ExaminationPaperInfo examinationPaperInfo) {
        ExaminationPaperInfo = examinationPaperInfo;
    }

    /**
     * The SybIndex qualifier names the same inner class that the other accessors refer to
     * unqualified; the two forms are interchangeable here.
     */
    public SybIndex.EstimateInfo getEstimateInfo() {
        return EstimateInfo;
    }

    public void setEstimateInfo(SybIndex.EstimateInfo estimateInfo) {
        EstimateInfo = estimateInfo;
    }

    /**
     * Builds the text from Course, Task, Certificate, EnrollMent and SybClass, each rendered by
     * its own toString, or as null when that section is unset.
     */
    @Override
    public String toString() {
        return "SybIndex{" +
                "Course=" + Course +
                ", Task=" + Task +
                ", Certificate=" + Certificate +
                ", EnrollMent=" + EnrollMent +
                ", SybClass=" + SybClass +
                '}';
    }

    /**
     * Enrollment section with a phone number, a reason text and an integer state whose codes are
     * not defined here; fields are null or 0 until set.
     */
    public class EnrollMent{
        private String Phone;
        private String Reason;
        private int EnrollMentState;

        public String getReason() {
            return Reason;
        }

        public void setReason(String reason) {
            Reason = reason;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public int getEnrollMentState() {
            return EnrollMentState;
        }

        public void setEnrollMentState(int enrollMentState) {
            EnrollMentState = enrollMentState;
        }

        @Override
        public String toString() {
            return "EnrollMent{" +
                    "Phone='" + Phone + '\'' +
                    ", Reason='" + Reason + '\'' +
                    ", EnrollMentState=" + EnrollMentState +
                    '}';
        }
    }

    /**
     * Describes a course period: its id and name, begin, end and hour times kept as strings, and
     * four integer counters. Times are not parsed here, so comparing BeginTime with EndTime needs
     * parsing by the caller. NeedTime, AllTimes, ValidTimes and LiveTimes are independent ints; no
     * relation between them is enforced, so ValidTimes may exceed AllTimes.
     */
    public class Course{
        private String PeriodId;
        private String PeriodName;
        private String BeginTime;
        private String EndTime;
        private String HourTime;
        private int NeedTime;
        private int AllTimes;
        private int ValidTimes;
        private int LiveTimes;
        /**
         * GybData and SybData are opaque strings in this class; nothing here parses or checks
         * them.
         */
        private String GybData;
        private String SybData;

        public String getPeriodId() {
            return PeriodId;
        }

        public void setPeriodId(String periodId) {
            PeriodId = periodId;
        }

        public String getPeriodName() {
            return PeriodName;
        }

        public void setPeriodName(String periodName) {
            PeriodName = periodName;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String beginTime) {
            BeginTime = beginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getHourTime() {
            return HourTime;
        }

        public void setHourTime(String hourTime) {
            HourTime = hourTime;
        }

        public int getNeedTime() {
            return NeedTime;
        }

        public void setNeedTime(int needTime) {
            NeedTime = needTime;
        }

        public int getAllTimes() {
            return AllTimes;
        }

        public void setAllTimes(int allTimes) {
            AllTimes = allTimes;
        }

        public int getValidTimes() {
            return ValidTimes;
        }

        public void setValidTimes(int validTimes) {
            ValidTimes = validTimes;
        }

        public int getLiveTimes() {
            return LiveTimes;
        }

        public void setLiveTimes(int liveTimes) {
            LiveTimes = liveTimes;
        }

        public String getGybData() {
            return GybData;
        }

        public void setGybData(String gybData) {
            GybData = gybData;
        }

        public String getSybData() {
            return SybData;
        }

        public void setSybData(String sybData) {
            SybData = sybData;
        }

        @Override
        public String toString() {
            return "Course{" +
                    "PeriodId='" + PeriodId + '\'' +
                    ", PeriodName='" + PeriodName + '\'' +
                    ", BeginTime='" + BeginTime + '\'' +
                    ", EndTime='" + EndTime + '\'' +
                    ", HourTime='" + HourTime + '\'' +
                    ", NeedTime=" + NeedTime +
                    ", AllTimes=" + AllTimes +
                    ", ValidTimes=" + ValidTimes +
                    ", LiveTimes=" + LiveTimes +
                    ", GybData='" + GybData + '\'' +
                    ", SybData='" + SybData + '\'' +
                    '}';
        }
    }

    /**
     * Progress is a string rather than a number, so any numeric use needs parsing by the caller;
     * DreamState and PlanState are integer codes that default to 0.
     */
    public class Task{
        private String Progress;
        private int DreamState;
        private int PlanState;

        public String getProgress() {
            return Progress;
        }

        public void setProgress(String progress) {
            Progress = progress;
        }

        public int getDreamState() {
            return DreamState;
        }

        public void setDreamState(int dreamState) {
            DreamState = dreamState;
        }

        public int getPlanState() {
            return PlanState;
        }

        public void setPlanState(int planState) {
            PlanState = planState;
        }

        @Override
        public String toString() {
            return "Task{" +
                    "Progress='" + Progress + '\'' +
                    ", DreamState=" + DreamState +
                    ", PlanState=" + PlanState +
                    '}';
        }
    }

    /**
     * Holds two certificate records, GYB and SYB, each in its own nested inner class. The two
     * classes have identical fields but are separate types, so code handling both cannot treat one
     * as the other.
     */
    public class Certificate{
        /**
         * Field names match their types as in the outer class; setGYB(GYB GYB) relies on this.GYB
         * to tell the field from the parameter.
         */
        private GYB GYB;
        private SYB SYB;

        public GYB getGYB() {
            return GYB;
        }

        public void setGYB(GYB GYB) {
            this.GYB = GYB;
        }

        public SYB getSYB() {
            return SYB;
        }

        public void setSYB(SYB SYB) {
            this.SYB = SYB;
        }

        @Override
        public String toString() {
            return "Certificate{" +
                    "GYB=" + GYB +
                    ", SYB=" + SYB +
                    '}';
        }

        /**
         * Nested two levels deep, so a GYB instance needs an enclosing Certificate, which in turn
         * needs an enclosing SybIndex.
         */
        public class GYB{
            /**
             * state is a String, unlike the integer state fields elsewhere in SybIndex, so
             * comparisons must use string equality rather than ==.
             */
            private String state;
            private String certificate_url;
            /**
             * IsWrite is a boxed Boolean, so it can be null as well as true or false. Using
             * getWrite() directly in a condition unboxes it and throws NullPointerException when
             * it is null. Boolean.TRUE.equals(getWrite()) treats null as false.
             */
            private Boolean IsWrite;

            public Boolean getWrite() {
                return IsWrite;
            }

            public void setWrite(Boolean write) {
                IsWrite = write;
            }

            public String getCertificate_url() {
                return certificate_url;
            }

            public void setCertificate_url(String certificate_url) {
                this.certificate_url = certificate_url;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            @Override
            public String toString() {
                return "GYB{" +
                        "state='" + state + '\'' +
                        ", certificate_url='" + certificate_url + '\'' +
                        ", IsWrite=" + IsWrite +
                        '}';
            }
        }

        /**
         * Same fields and null rules as GYB, including the boxed IsWrite, but a distinct type with
         * the same two-level enclosing requirement.
         */
        public class SYB{
            private String state;
            private String certificate_url;
            private Boolean IsWrite;

            public Boolean getWrite() {
                return IsWrite;
            }

            public void setWrite(Boolean write) {
                IsWrite = write;
            }

            public String getCertificate_url() {
                return certificate_url;
            }

            public void setCertificate_url(String certificate_url) {
                this.certificate_url = certificate_url;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            @Override
            public String toString() {
                return "SYB{" +
                        "state='" + state + '\'' +
                        ", certificate_url='" + certificate_url + '\'' +
                        ", IsWrite=" + IsWrite +
                        '}';
            }
        }
    }


    /**
     * Identifies a class by both an int Id and a String ClassId, plus name, number, year, area
     * code and period number. Year and AreaCode are strings, while ClassNumber and PeriodNum are
     * ints.
     */
    public class SybClass{
        private int Id;
        private String ClassName;
        private int ClassNumber;
        private String Year;
        private String AreaCode;
        private int PeriodNum;
        private String ClassId;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public int getClassNumber() {
            return ClassNumber;
        }

        public void setClassNumber(int classNumber) {
            ClassNumber = classNumber;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String year) {
            Year = year;
        }

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String areaCode) {
            AreaCode = areaCode;
        }

        public int getPeriodNum() {
            return PeriodNum;
        }

        public void setPeriodNum(int periodNum) {
            PeriodNum = periodNum;
        }

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String classId) {
            ClassId = classId;
        }

        @Override
        public String toString() {
            return "SybClass{" +
                    "Id=" + Id +
                    ", ClassName='" + ClassName + '\'' +
                    ", ClassNumber=" + ClassNumber +
                    ", Year='" + Year + '\'' +
                    ", AreaCode='" + AreaCode + '\'' +
                    ", PeriodNum=" + PeriodNum +
                    ", ClassId='" + ClassId + '\'' +
                    '}';
        }
    }

    /**
     * Uses boxed Integer for both states, so a missing value stays null rather than 0. Comparing
     * one with an int via == unboxes it and throws NullPointerException on null. Comparing two
     * Integer objects with == tests identity, not value.
     */
    public class ExaminationPaperInfo {
        private Integer gybState;
        private Integer sybState;

        public Integer getGybState() {
            return gybState;
        }

        public void setGybState(Integer gybState) {
            this.gybState = gybState;
        }

        public Integer getSybState() {
            return sybState;
        }

        public void setSybState(Integer sybState) {
            this.sybState = sybState;
        }
    }

    /**
     * Both estimate states are boxed Integers too, so the same null and == rules as
     * ExaminationPaperInfo apply.
     */
    public class EstimateInfo {
        private Integer estimateGybState;
        private Integer estimateSybState;

        public Integer getEstimateGybState() {
            return estimateGybState;
        }

        public void setEstimateGybState(Integer estimateGybState) {
            this.estimateGybState = estimateGybState;
        }

        public Integer getEstimateSybState() {
            return estimateSybState;
        }

        public void setEstimateSybState(Integer estimateSybState) {
            this.estimateSybState = estimateSybState;
        }
    }
}
